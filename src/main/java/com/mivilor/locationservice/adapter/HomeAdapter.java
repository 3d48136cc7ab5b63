/*
 * Fills rows of home menu entries, each a map holding an icon resource id under "icon" and a title
 * under "title". SimpleListAdapter.getView creates holders through createHolder and fills them
 * through bindHolder. The manager flag passed to the constructor decides whether the
 * administrators view on the entry at position 5 is shown.
 */
package com.mivilor.locationservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;

public class HomeAdapter extends SimpleListAdapter<HashMap<String, Object>> {

    private String manangerFlag = "";

    public HomeAdapter(String manangerFlag) {
        this.manangerFlag = manangerFlag;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        return new HomeViewHolder(inflater.inflate(R.layout.item_home_menu, null, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder vh = (HomeViewHolder) holder;
        HashMap<String, Object> map = get(position);
        // The cast unboxes an Integer, so every map must hold an int resource id under "icon".
        vh.mMenuIcon.setImageResource((int) map.get("icon"));
        vh.mMenuTitle.setText((String) map.get("title"));
        // Only the sixth entry (index 5) with a flag of "1" shows the administrators view. Every
        // other row sets GONE explicitly, so a recycled row that showed it is hidden again.
        if (position == 5 && manangerFlag.equals("1")){
            vh.administrators.setVisibility(View.VISIBLE);
        }else {
            vh.administrators.setVisibility(View.GONE);
        }
    }

    static class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_title)
        TextView mMenuTitle;
        @BindView(R.id.menu_icon)
        ImageView mMenuIcon;
        @BindView(R.id.administrators)
        View administrators;

        public HomeViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
