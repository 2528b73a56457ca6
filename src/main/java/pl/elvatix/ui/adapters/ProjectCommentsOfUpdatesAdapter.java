/*
 * Shows a list of comments on an update as RecyclerView rows, each with an HTML body in a WebView,
 * an avatar loaded by Picasso, a name and a post time. onCreateViewHolder inflates a row, and the
 * holder binds its views through ButterKnife. onBindViewHolder then configures that row's WebView,
 * wraps the comment HTML in a styled page and fills the other views. The adapter keeps the
 * caller's list reference, so later changes to that list show up only after the adapter is
 * notified.
 */
package pl.elvatix.ui.adapters;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import pl.elvatix.R;
import pl.elvatix.api.UpdateComment;
import pl.elvatix.utils.LanguageConverter;

public class ProjectCommentsOfUpdatesAdapter extends RecyclerView.Adapter<ProjectCommentsOfUpdatesAdapter.ProjectCommentsOfUpdatesViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and binding never reads from it.
     */
    private List<UpdateComment> projectComments;

    public ProjectCommentsOfUpdatesAdapter(List<UpdateComment> comments) {
        this.projectComments = comments;
    }

    @Override
    @NonNull
    public ProjectCommentsOfUpdatesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still applies the layout params from the row XML.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_project_comment_item, viewGroup, false);
        return new ProjectCommentsOfUpdatesViewHolder(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull ProjectCommentsOfUpdatesViewHolder projectCommentViewHolder, int index) {
        // The row is taken from the holder's own adapter position, not from the index argument.
        int position = projectCommentViewHolder.getAdapterPosition();
        UpdateComment projectComment = projectComments.get(position);

        // Other users write this HTML, so it gets no scripts, plugins or mixed HTTP content.
        projectCommentViewHolder.content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        CookieManager.getInstance().setAcceptThirdPartyCookies(projectCommentViewHolder.content, true);

        // Returning false lets this WebView load a tapped link itself instead of passing the link
        // to another app.
        projectCommentViewHolder.content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        // These settings are applied on every bind, not once, because a holder's WebView is reused
        // for different comments. They must come before loadDataWithBaseURL below so the page
        // loads under them.
        projectCommentViewHolder.content.getSettings().setBuiltInZoomControls(true);
        projectCommentViewHolder.content.getSettings().setUserAgentString("Android");
        projectCommentViewHolder.content.getSettings().setPluginState(WebSettings.PluginState.OFF);

        projectCommentViewHolder.content.getSettings().setJavaScriptEnabled(false);
        projectCommentViewHolder.content.getSettings().setAllowFileAccess(false);
        projectCommentViewHolder.content.getSettings().setAllowContentAccess(false);
        projectCommentViewHolder.content.getSettings().setAllowFileAccessFromFileURLs(false);
        projectCommentViewHolder.content.getSettings().setAllowUniversalAccessFromFileURLs(false);
        String stringContent = projectComment.getContent();
        String content = LanguageConverter.convertToProperPolish(stringContent)
                .replaceAll("\"//www.youtube", "\"https://www.youtube")
                .replaceAll("src=\"//", "src=\"https://");
        StringBuilder htmlCode = new StringBuilder();
        // The two wrapper divs carry the class names that style.css styles. The relative
        // stylesheet href works only because of the asset base URL passed below.
        htmlCode.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />")
                .append("<div class=\"project-content\">\n" +
                "  <div class=\"project-main-content\">")
                .append(content)
                .append("</div></div>");
        projectCommentViewHolder.content.loadDataWithBaseURL("file:///android_asset/",
                htmlCode.toString(),
                "text/html",
                "charset=utf-8, UTF-8", null);

        // The avatar URL is a fixed static host prefix followed by the comment's image path.
        // Picasso loads it asynchronously into the avatar view.
        String imageUrl = "https://static.elvatix.pl/" + projectComment.getImageUrl();
        Picasso.with(projectCommentViewHolder.itemView.getContext())
                .load(imageUrl)
                .into(projectCommentViewHolder.profileAvatar);

        String name = LanguageConverter.convertToProperPolish(projectComment.getUsername());
        projectCommentViewHolder.profileName.setText(name);
        // The post time is shown exactly as received. ProjectUpdatesAdapter, by contrast, cuts an
        // update's time at its first dot.
        projectCommentViewHolder.timestamp.setText(projectComment.getPostTs());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return projectComments == null ? 0 : projectComments.size();
    }

    static class ProjectCommentsOfUpdatesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_comment_profile_avatar) ImageView profileAvatar;
        @BindView(R.id.project_comment_profile_content) WebView content;
        @BindView(R.id.project_comment_profile_name) TextView profileName;
        @BindView(R.id.project_comment_profile_timestamp) TextView timestamp;

        public ProjectCommentsOfUpdatesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
