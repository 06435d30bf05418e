/*
 * Feeds a RecyclerView with a vocabulary list followed by one footer row. The last position is
 * always the footer; expressions with an id become full rows, and the rest become loading
 * placeholders. Full rows load the image through Glide with a placeholder, show the expression and
 * its translation, and hide the divider under the last expression. The footer tints its progress
 * bar blue and shows only while isLoading is true and footerCount is nonzero. Those public fields
 * are read only at bind time, so a change shows only once the footer is rebound.
 */
package classroom.vocabulary;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belriria.classroom.R;
import com.belriria.network.entities.expression.Expression;
import com.belriria.network.entities.expression.ExpressionMedia;

import app.resources.ids.ViewIds;

import java.util.List;

public final class VocabularyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_FOOTER = 2;

    public List<Expression> expressions;

    /**
     * Only compared against zero; any nonzero value lets the footer show while loading.
     */
    public int footerCount;

    public boolean isLoading;

    public VocabularyAdapter(List<Expression> expressions) {
        super();
        this.expressions = expressions;
    }

    // One extra row for the loading footer
    @Override
    public int getItemCount() {
        // With an empty list the count is 1, so only the footer row exists.
        return expressions.size() + 1;
    }

    // Words without an id are shown as loading placeholders
    @Override
    public int getItemViewType(int position) {
        // The footer test comes first so expressions.get is never called with index size. Example:
        // with 3 expressions the count is 4, position 3 is the footer, and positions 0–2 check
        // their ids.
        return position == (getItemCount() - 1) ? TYPE_FOOTER : (expressions.get(position).getId() != null ? TYPE_ITEM : TYPE_LOADING);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocabulary, parent, false);
            viewHolder = new VocabularyViewHolder(view);
        } else if (viewType == TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocabulary_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assignment_footer_loading, parent, false);
            viewHolder = new FooterViewHolder(view);
        } else {
            // Any other type code falls back to the placeholder layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocabulary_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows have no data to bind and fall through both branches.
        if (holder.getItemViewType() == TYPE_ITEM) {
            VocabularyViewHolder vocabularyHolder = (holder instanceof VocabularyViewHolder ? (VocabularyViewHolder) holder : null);
            if (vocabularyHolder != null) {
                Expression expression = expressions.get(position);
                View itemView = vocabularyHolder.itemView;
                Context context = itemView.getContext();
                RequestManager requestManager = Glide.with(context);
                ExpressionMedia expressionMedia = expression.getImage();
                // The placeholder drawable is shown while the image request runs.
                RequestBuilder<Drawable> requestBuilder = requestManager
                        .load(expressionMedia != null ? expressionMedia.getUrl() : null)
                        .placeholder(R.drawable.rectangle_image_placeholder);
                View itemView2 = vocabularyHolder.itemView;
                requestBuilder.into((RoundedImageView) itemView2.findViewById(ViewIds.vocabularyImage));
                View itemView3 = vocabularyHolder.itemView;
                TextView vocabularyTitle = (TextView) itemView3.findViewById(ViewIds.vocabularyTitle);
                if (vocabularyTitle != null) {
                    vocabularyTitle.setText(expression.getExpression());
                }
                View itemView4 = vocabularyHolder.itemView;
                TextView vocabularySubTitle = (TextView) itemView4.findViewById(ViewIds.vocabularySubTitle);
                if (vocabularySubTitle != null) {
                    vocabularySubTitle.setText(expression.getTranslatedExpression());
                }
                // The footer takes the last position, so the last expression sits at count minus
                // 2; with 3 expressions that is position 2.
                boolean isLastItem = (position == (getItemCount() - 2));
                View itemView5 = vocabularyHolder.itemView;
                View view = itemView5;
                // Both branches set visibility (8 is GONE, 0 is VISIBLE) because holders are
                // recycled, and a holder that once hid its divider would otherwise keep it hidden
                // at other positions.
                if (isLastItem) {
                    View findViewById = view.findViewById(ViewIds.dividerLine);
                    if (findViewById != null) {
                        findViewById.setVisibility(8);
                    }
                } else {
                    View findViewById2 = view.findViewById(ViewIds.dividerLine);
                    if (findViewById2 != null) {
                        findViewById2.setVisibility(0);
                    }
                }
            }
        } else if (holder.getItemViewType() == TYPE_FOOTER) {
            FooterViewHolder footerHolder = (holder instanceof FooterViewHolder ? (FooterViewHolder) holder : null);
            if (footerHolder != null) {
                View itemView6 = footerHolder.itemView;
                View view2 = itemView6;
                ProgressBar progressBar = (ProgressBar) view2.findViewById(ViewIds.listLoadingAnim);
                // The indeterminate drawable is tinted blue on every footer bind.
                Drawable drawable = progressBar.getIndeterminateDrawable();
                Context context2 = view2.getContext();
                drawable.setColorFilter(ContextCompat.getColor(context2, R.color.colorBlue), PorterDuff.Mode.SRC_IN);
                // When visible, the inner loadingView is also forced visible; otherwise the whole
                // footer row is GONE and takes no space.
                if (isLoading && footerCount != 0) {
                    View itemView7 = footerHolder.itemView;
                    itemView7.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout = (LinearLayout) itemView7.findViewById(ViewIds.loadingView);
                    if (linearLayout != null) {
                        linearLayout.setVisibility(0);
                    }
                } else {
                    View itemView8 = footerHolder.itemView;
                    itemView8.setVisibility(8);
                }
            }
        }
    }

    /**
     * The holders carry no fields; the adapter finds each child view by id on every bind.
     */
    public final class VocabularyViewHolder extends RecyclerView.ViewHolder {
        public VocabularyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
