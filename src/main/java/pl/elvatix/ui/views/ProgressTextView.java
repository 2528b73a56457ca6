/*
 * Two-line label whose texts depend on a numeric format and two int values. The format is read
 * from the view's styled attributes at construction and can be changed later. Each setter stores
 * its value and rebuilds both lines through setTexts, so the display reflects the latest format,
 * top value and bottom value.
 */
package pl.elvatix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

import pl.elvatix.R;

public class ProgressTextView extends LinearLayout {

    @BindView(R.id.progress_text_top)
    TextView topText;

    @BindView(R.id.progress_text_bottom)
    TextView bottomText;

    private int format; // 0 - percent, 1  - PLN, 2 - days, 3 - goal reached
    private int topValue;
    private int bottomValue;

    public ProgressTextView(final Context context) {
        super(context);
        init(context, null);
    }

    public ProgressTextView(final Context context,  @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressTextView(final Context context,  @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, @Nullable final AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressTextView, 0, 0);
        // Reads index 0 of the ProgressTextView styleable. Without that attribute the format falls
        // back to 0, the percent layout.
        format = array.getInteger(0, 0);
        array.recycle();

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater).inflate(R.layout.progress_text_view, this, true);
        ButterKnife.bind(this);

        // This must follow binding, since setTexts writes to topText and bottomText. Both values
        // are still 0 here, so format 2, for example, first shows 0 followed by the days string.
        setTexts();
    }

    private void setTexts() {
        String topString;
        String bottomString;
        // Only format 1 uses bottomValue, format 3 ignores both values, and any unknown format
        // renders like format 0. Example: format 1 with top 1500 and bottom 5000 gives "1500 PLN"
        // over the out_of string, a space and "5000 PLN".
        switch (format) {
            case 0:
                topString = topValue + " %";
                bottomString = getContext().getString(R.string.progress);
                break;
            case 1:
                topString = topValue + " PLN";
                bottomString = getContext().getString(R.string.out_of) + " " + bottomValue + " PLN";
                break;
            case 2:
                topString = topValue + " " + getContext().getString(R.string.days);
                bottomString = getContext().getString(R.string.to_go);
                break;
            case 3:
                topString = getContext().getString(R.string.success);
                bottomString = getContext().getString(R.string.goal_reached);
                break;
            default:
                topString = topValue + " %";
                bottomString = getContext().getString(R.string.progress);
        }

        topText.setText(topString);
        bottomText.setText(bottomString);
    }

    public void setTopValue(final int topValue) {
        this.topValue = topValue;
        setTexts();
    }

    public void setBottomValue(final int bottomValue) {
        this.bottomValue = bottomValue;
        setTexts();
    }

    public void setFormat(final int format) {
        this.format = format;
        setTexts();
    }
}
