/*
 * Compound view that shows a project's funding progress as a progress bar plus three
 * ProgressTextView fields: percentage, money raised against the goal, and days left. init inflates
 * its own layout and binds the child views to itself, so each setter can store its value and push
 * it straight to the matching child. Getters return the stored values and read nothing back from
 * the children.
 */
package pl.elvatix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

import pl.elvatix.R;

public class GeneralProjectProgressView extends LinearLayout {

    @BindView(R.id.general_project_progress_percentage)
    ProgressTextView percentageTextView;
    @BindView(R.id.general_project_progress_currency)
    ProgressTextView currencyTextView;
    @BindView(R.id.general_project_progress_days)
    ProgressTextView daysTextView;

    @BindView(R.id.general_project_progressbar)
    ProgressBar progressBar;

    private int percentage, currentMoney, targetMoney, daysToGo;
    private boolean isFinished;

    public GeneralProjectProgressView(final Context context) {
        super(context);
        init(context, null);
    }

    public GeneralProjectProgressView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GeneralProjectProgressView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, @Nullable final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GeneralProjectProgressView, 0, 0);

        a.recycle();

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which ButterKnife.bind(this) then searches for the annotated ids.
        Objects.requireNonNull(inflater).inflate(R.layout.general_project_progress_view, this, true);
        ButterKnife.bind(this);
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(final int percentage) {
        this.percentage = percentage;
        // One value drives both the bar and the text, so 75 sets the bar's progress to 75 and
        // shows "75 %" in the percentage field.
        progressBar.setProgress(percentage);
        percentageTextView.setTopValue(percentage);
        // From 100 on, the days field switches to format 3 and shows the goal-reached texts
        // instead of a day count. Nothing here sets it back if a lower percentage follows.
        if (percentage >= 100) {
            daysTextView.setFormat(3);
        }
    }

    public int getCurrentMoney() {
        return currentMoney;
    }

    /**
     * Current and target money share one ProgressTextView as its top and bottom values, so 1500
     * and 5000 show "1500 PLN" over the out_of text followed by "5000 PLN".
     */
    public void setCurrentMoney(final int currentMoney) {
        this.currentMoney = currentMoney;
        currencyTextView.setTopValue(currentMoney);
    }

    public int getTargetMoney() {
        return targetMoney;
    }

    public void setTargetMoney(final int targetMoney) {
        this.targetMoney = targetMoney;
        currencyTextView.setBottomValue(targetMoney);
    }

    public int getDaysToGo() {
        return daysToGo;
    }

    public void setDaysToGo(final int daysToGo) {
        this.daysToGo = daysToGo;
        daysTextView.setTopValue(daysToGo);
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(final boolean finished) {
        isFinished = finished;
    }
}
