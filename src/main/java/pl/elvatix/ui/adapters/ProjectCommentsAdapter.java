/*
 * Renders a list of project comments as rows. Each row shows the comment's HTML in a WebView
 * configured with scripts, plugins and file or content access turned off. The author's avatar
 * loads through Picasso, the author name passes through LanguageConverter, and the timestamp is
 * cut at its first dot. The comment body is wrapped in divs with a relative stylesheet link and
 * loaded against the app's asset folder, so that link resolves to a bundled asset.
 */
package pl.elvatix.ui.adapters;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.elvatix.R;
import pl.elvatix.api.ProjectComment;
import pl.elvatix.utils.LanguageConverter;

public class ProjectCommentsAdapter extends RecyclerView.Adapter<ProjectCommentsAdapter.ProjectCommentViewHolder> {

    /**
     * May be null; getItemCount then reports 0 and onBindViewHolder is never called.
     */
    private List<ProjectComment> projectComments;

    public ProjectCommentsAdapter(List<ProjectComment> projectComments) {
        this.projectComments = projectComments;
    }

    @NonNull
    @Override
    public ProjectCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_project_comment_item, viewGroup, false);
        return new ProjectCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectCommentViewHolder projectCommentViewHolder, int i) {
        int position = projectCommentViewHolder.getAdapterPosition();

        ProjectComment projectComment = projectComments.get(position);

        // Settings are applied again on every bind, because recycled holders reuse the same
        // WebView, and setting them again has no further effect.
        WebView webView = projectCommentViewHolder.content;
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Returning false lets the WebView load a clicked link itself instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        webView.getSettings().setBuiltInZoomControls(true);
        // Every request from this WebView sends the literal string "Android" as its user agent.
        webView.getSettings().setUserAgentString("Android");
        webView.getSettings().setPluginState(WebSettings.PluginState.OFF);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        String content = projectComment.getContent();
        // The text is converted before the link rewrites, so the rewrites run on the converted
        // text.
        String projectContent = LanguageConverter.convertToProperPolish(content);
        // protocol-relative links would resolve against the local asset base URL
        projectContent = projectContent.replaceAll("\"//www.youtube", "\"https://www.youtube");
        projectContent = projectContent.replaceAll("src=\"//", "src=\"https://");
        String htmlContent = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />" +
                "<div class=\"project-content\">\n  " +
                "<div class=\"project-main-content\">" + projectContent + "</div>" +
                "</div>";

        // The asset base URL is what makes the relative stylesheet load.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "charset=utf-8, UTF-8", null);

        String imgUrl = projectComment.getProfileAvatar();
        Picasso.with(projectCommentViewHolder.itemView.getContext())
                .load(imgUrl)
                .into(projectCommentViewHolder.profileAvatar);

        String commentAuthor = projectComment.getProfileUsername();
        // The author name goes through the same conversion as the content before it is shown.
        commentAuthor = LanguageConverter.convertToProperPolish(commentAuthor);
        projectCommentViewHolder.profileName.setText(commentAuthor);

        String date = projectComment.getPostTimestamp();
        // Removes everything from the first dot onward, e.g. "12:30:45.123" becomes "12:30:45"; a
        // timestamp with no dot is left as is.
        date = date.replaceAll("\\..*", "");
        projectCommentViewHolder.timestamp.setText(date);
    }

    @Override
    public int getItemCount() {
        return projectComments != null ? projectComments.size() : 0;
    }

    /**
     * The holder's fields are filled by ButterKnife.bind when it is constructed, and it keeps no
     * reference to the adapter.
     */
    static class ProjectCommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_comment_profile_avatar) CircleImageView profileAvatar;
        @BindView(R.id.project_comment_profile_content) WebView content;
        @BindView(R.id.project_comment_profile_name) TextView profileName;
        @BindView(R.id.project_comment_profile_timestamp) TextView timestamp;

        public ProjectCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(ProjectCommentViewHolder.this, itemView);
        }
    }
}
