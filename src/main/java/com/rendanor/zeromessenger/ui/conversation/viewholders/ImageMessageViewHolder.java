/*
 * Shows one image message in a conversation list, with the bubble aligned to the end for outgoing
 * messages and to the start for incoming ones. bind stores the item and listener, registers this
 * holder with the status view, and starts a Glide load keyed by URL plus key into an
 * ImageViewerPresenter. onStatusChanged repeats that load after copying a new URL from a
 * MediaMessage. Clicks and long clicks arrive through the view binding and go to the
 * ImageClickListener captured in bind, so bind must run before either handler fires.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.res.ColorStateList;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImageUrlKey;
import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImageViewerPresenter;
import com.rendanor.zeromessenger.ui.conversation.items.MediaMessageItem;
import com.rendanor.zeromessenger.ui.view.SentMessageStatusView;
import com.rendanor.zeromessenger.ui.view.TimeLeftTextView;

import java.util.UUID;

public class ImageMessageViewHolder extends ConversationViewHolder<MediaMessageItem>
        implements SentMessageStatusView.StatusListener {
    /**
     * Fixed for the holder's lifetime; it picks the tint colour, both gravities and whether long
     * clicks are reported.
     */
    private final boolean outgoing;
    /**
     * Shared by both load paths: it caches source data on disk and shows a spinning progress
     * drawable until the file arrives.
     */
    private final RequestOptions requestOptions;
    ImageView mImage;
    View mImageCard;
    SentMessageStatusView mStatusView;
    TimeLeftTextView mTimeLeftLabel;

    int mGhostGreyish;
    int corner;
    int mDarkBlue;
    int imageSize;

    public ImageMessageViewHolder(ViewGroup parent, boolean outgoing) {
        super(parent, R.layout.view_holder_sent_image);


        this.outgoing = outgoing;
        // The drawable is started once here and reused as the placeholder for every load this
        // holder makes.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable
                (parent.getContext());
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(circularProgressDrawable);

        // Reads mImageCard and the two colour fields, so they must already be filled in when the
        // super constructor returns.
        mImageCard.setBackgroundTintList(ColorStateList.valueOf
                (outgoing ? mDarkBlue : mGhostGreyish));
    }

    void onImageClicked() {
        listener.onImageClick(mImage, new ImageUrlKey(
                messageItem.message.getUrl().toString(),
                messageItem.message.getKey()));
    }

    /**
     * Always consumes the press by returning true, but only outgoing messages report it; an
     * incoming long press does nothing else.
     */
    boolean onLongClickCell() {
        if (outgoing) {
            listener.onMessageLongClick(messageUuid);
        }
        return true;
    }

    private ImageClickListener listener;
    private MediaMessageItem messageItem;
    private UUID messageUuid;

    @Override
    public void bind(Object l, MediaMessageItem item, String searchTerm) {
        messageItem = item;
        listener = (ImageClickListener)l;
        item.message.getMessageUuid();
        messageUuid = item.message.getMessageUuid();
        // Passing this registers the holder as the StatusListener, which is how onStatusChanged is
        // reached.
        mStatusView.bindMessage(messageUuid, this);
        mTimeLeftLabel.setExpiryTime(item.message.getExpiryTime());
        ImageUrlKey key = new ImageUrlKey(
                item.message.getUrl().toString(),
                item.message.getKey());
        // asFile loads the data as a file rather than a decoded bitmap; imageSize is passed for
        // both width and height, together with the corner radius.
        Glide.with(mImage.getContext())
                .asFile()
                .load(key)
                .apply(requestOptions)
                .into(new ImageViewerPresenter(mImage, key, imageSize, imageSize, corner));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mStatusView.getLayoutParams();
        params.gravity = outgoing ? Gravity.END : Gravity.START;
        mStatusView.setLayoutParams(params);

        // Same result as the status view's gravity, written the other way round: START when
        // incoming, END when outgoing.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mImageCard.getLayoutParams();
        params2.gravity = !outgoing ? Gravity.START : Gravity.END;
        mImageCard.setLayoutParams(params2);

    }

    @Override
    public void onStatusChanged(Message message) {
        // Only a MediaMessage supplies a new URL; for any other type the load below reuses the URL
        // already stored on the item.
        if(message instanceof MediaMessage) {
            MediaMessage m = (MediaMessage) message;
            messageItem.message.setUrl(m.getUrl().toString());
        }
        ImageUrlKey key = new ImageUrlKey(
                messageItem.message.getUrl().toString(),
                messageItem.message.getKey());
        Glide.with(mImage.getContext())
                .asFile()
                .load(key)
                .apply(requestOptions)
                .into(new ImageViewerPresenter(mImage, key, imageSize, imageSize, corner));

    }

    /**
     * Whatever bind receives as its first argument must implement this, or the cast there throws
     * ClassCastException.
     */
    public interface ImageClickListener {
        void onImageClick(View sender, ImageUrlKey key);
        void onMessageLongClick(UUID messageUuid);
    }
}
