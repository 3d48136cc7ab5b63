/*
 * Shows message-center entries as images loaded from each entry's URL. SimpleListAdapter.getView
 * creates a MessageViewHolder through createHolder and calls bindHolder, which passes the entry's
 * image URL to the holder. The holder loads that URL with Glide, using the context the constructor
 * stored in a static field.
 */
package com.mivilor.locationservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.result.MessageCenterResult;
import com.mivilor.locationservice.utils.SmartImageView;
import com.zhy.autolayout.utils.AutoUtils;

public class MessageAdapter extends SimpleListAdapter<MessageCenterResult.MessageList> {

    /**
     * The field is static so the static nested holder can reach it. Each new adapter overwrites
     * the value for every holder.
     */
    private static Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        return new MessageViewHolder(inflater.inflate(R.layout.item_message, null, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder vh = (MessageViewHolder)holder;
        MessageCenterResult.MessageList messageList = get(position);
        vh.imageView(messageList.getImgurl());
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        SmartImageView imageView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void imageView (String imageUrl){
            // The ratio is set on every bind, before the image request starts.
            imageView.setRatio(1.86f);
            // Glide decodes the URL as a bitmap, shows the bg drawable while loading and again if
            // loading fails, and draws the result into imageView. A new request on a recycled
            // row's view replaces the one made for its previous item.
            Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .placeholder(R.mipmap.bg)
                    .error(R.mipmap.bg)
                    .into(imageView);
        }
    }
}
