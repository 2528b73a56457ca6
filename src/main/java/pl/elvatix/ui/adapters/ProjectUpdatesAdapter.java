/*
 * Lists project updates. Each row shows the converted subject, a trimmed timestamp, the update
 * HTML in a WebView with scripts, plugins and file access turned off, and a nested list of that
 * update's comments served by ProjectCommentsOfUpdatesAdapter. The holder sets up the nested list
 * once when it is created. Each bind then attaches a new comments adapter for the bound update.
 */
package pl.elvatix.ui.adapters;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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

import java.util.List;

import pl.elvatix.R;
import pl.elvatix.api.ProjectUpdateComment;
import pl.elvatix.utils.LanguageConverter;

public class ProjectUpdatesAdapter extends RecyclerView.Adapter<ProjectUpdatesAdapter.ProjectUpdateCommentViewHolder> {

    /**
     * May be null, and getItemCount then reports no rows.
     */
    private List<ProjectUpdateComment> projectUpdateComments;

    public ProjectUpdatesAdapter(List<ProjectUpdateComment> updateComments) {
        this.projectUpdateComments = updateComments;
    }

    @NonNull
    @Override
    public ProjectUpdateCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_updates_project_details_item, viewGroup, false);
        return new ProjectUpdateCommentViewHolder(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull ProjectUpdateCommentViewHolder projectCommentViewHolder, int index) {
        // The update is taken from the holder's own adapter position rather than the index
        // argument.
        int position = projectCommentViewHolder.getAdapterPosition();
        ProjectUpdateComment projectUpdateComment = projectUpdateComments.get(position);
        String subject = projectUpdateComment.getSubject();
        subject = LanguageConverter.convertToProperPolish(subject);
        projectCommentViewHolder.title.setText(subject);

        String postTs = projectUpdateComment.getPostTs();
        // The regex cuts from the first dot to the end, e.g. "12:30:45.123" becomes "12:30:45". A
        // time without a dot is unchanged. A null post time throws here.
        postTs = postTs.replaceAll("\\..*", "");
        projectCommentViewHolder.timestamp.setText(postTs);

        // Other users write this HTML, so it gets no scripts, plugins or mixed HTTP content.
        projectCommentViewHolder.description.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        CookieManager.getInstance().setAcceptThirdPartyCookies(projectCommentViewHolder.description, true);

        // Returning false keeps tapped links loading inside this WebView.
        projectCommentViewHolder.description.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        // The settings are reapplied on each bind because the holder's WebView is reused across
        // updates. They come before the load so the page loads under them.
        projectCommentViewHolder.description.getSettings().setBuiltInZoomControls(true);
        projectCommentViewHolder.description.getSettings().setUserAgentString("Android");
        projectCommentViewHolder.description.getSettings().setPluginState(WebSettings.PluginState.OFF);

        projectCommentViewHolder.description.getSettings().setJavaScriptEnabled(false);
        projectCommentViewHolder.description.getSettings().setAllowFileAccess(false);
        projectCommentViewHolder.description.getSettings().setAllowContentAccess(false);
        projectCommentViewHolder.description.getSettings().setAllowFileAccessFromFileURLs(false);
        projectCommentViewHolder.description.getSettings().setAllowUniversalAccessFromFileURLs(false);
        String stringContent = projectUpdateComment.getContent();
        String content = LanguageConverter.convertToProperPolish(stringContent)
                .replaceAll("\"//www.youtube", "\"https://www.youtube")
                .replaceAll("src=\"//", "src=\"https://");
        StringBuilder htmlCode = new StringBuilder();
        htmlCode.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />")
                .append("<div class=\"project-content\">\n" +
                        "  <div class=\"project-main-content\">")
                .append(content)
                .append("</div></div>");
        // With the asset base URL, the stylesheet href above loads style.css from the app's
        // assets.
        projectCommentViewHolder.description.loadDataWithBaseURL("file:///android_asset/",
                htmlCode.toString(),
                "text/html",
                "charset=utf-8, UTF-8", null);

        // A fresh adapter is built on every bind and replaces the one left by whichever update the
        // holder showed before. If getUpdateComments returns null, the nested list shows no rows.
        ProjectCommentsOfUpdatesAdapter adapter = new ProjectCommentsOfUpdatesAdapter(projectUpdateComment.getUpdateComments());
        projectCommentViewHolder.allComments.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return projectUpdateComments == null ? 0 : projectUpdateComments.size();
    }

    static class ProjectUpdateCommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_update_title) TextView title;
        @BindView(R.id.project_update_timestamp) TextView timestamp;
        @BindView(R.id.project_update_description) WebView description;
        @BindView(R.id.project_update_all_comments) RecyclerView allComments;

        ProjectUpdateCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, after ButterKnife has filled allComments.
            // Binds only swap the adapter.
            allComments.setHasFixedSize(true);
            allComments.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
