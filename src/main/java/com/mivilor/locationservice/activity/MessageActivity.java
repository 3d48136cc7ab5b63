/*
 * Shows the message centre as a paged pull-to-refresh list. Pulling down resets mCurrentPage to 1,
 * while pulling up keeps it; both ask the help presenter for that page. refreshAdapter then merges
 * the page into MessageAdapter and advances the counter. Tapping a row opens MessageDetailActivity
 * with that message's url.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.adapter.MessageAdapter;
import com.mivilor.locationservice.result.MessageCenterResult;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class MessageActivity extends BaseHelpActivity implements UIToolBar.OnToolButtonClickListener,
    AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

  @BindView(R.id.toolbar)
  UIToolBar toolBar;
  @BindView(R.id.no_message)
  ImageView noMessage;
  @BindView(R.id.list_view_message)
  PullToRefreshListView mRefreshListView;
  private MessageAdapter mMessageAdapter;

  /**
   * One-based number of the next page to request; refreshAdapter increments it only after adding
   * rows.
   */
  private int mCurrentPage = 1;

  @Override
  public int getContentView() {
    return R.layout.message_activity;
  }

  @Override
  protected void initInject() {
    // Views are bound first so that toolBar and mRefreshListView are set before the listeners
    // below are attached.
    ButterKnife.bind(this);
    super.initInject();
    toolBar.setToolButtonClickListener(this);
    mMessageAdapter = new MessageAdapter(getApplicationContext());
    mRefreshListView.setAdapter(mMessageAdapter);
    mRefreshListView.setOnRefreshListener(this);
    mRefreshListView.setOnItemClickListener(this);
    if (Utils.checkNetworkAvailable(getApplicationContext())) {
      // Posting defers the refreshing state until the list has been attached and laid out; with no
      // network the list stays idle.
      mRefreshListView.post(new Runnable() {
        @Override
        public void run() {
          mRefreshListView.setRefreshing(true);
        }
      });
    }
  }

  @Override
  public void onLeftClick() {
    onBackPressed();
  }

  @Override
  public void onRightClick() {

  }


  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(this, MessageDetailActivity.class);
    // The list position counts a header row ahead of the adapter's items, so position 1 maps to
    // adapter index 0.
    intent.putExtra("url", mMessageAdapter.get(position - 1).getUrl());
    startActivity(intent);
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    mCurrentPage = 1;
    requestMessages();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    requestMessages();
  }

  private void requestMessages() {
    // The presenter comes from the base class; when it is null, nothing is requested.
    if (mHelpPresenter != null) {
      mHelpPresenter.requestMessages(getApplicationContext(), mCurrentPage);
    }
  }

  @Override
  public void onRefreshComplete() {
    mRefreshListView.onRefreshComplete();
  }

  @Override
  public void refreshAdapter(MessageCenterResult data) {

    List<MessageCenterResult.MessageList> datas = Arrays.asList(data.getList());
    // A total count equal to the rows already shown on a later page means there is nothing new.
    // For example, count "20" with 20 rows on page 3 gives the no-data toast and leaves the page
    // number unchanged.
    if (Integer.valueOf(data.getCount()) == mMessageAdapter.getCount()
        && mCurrentPage != 1) {
      showToast(getString(R.string.no_data));
    } else if (datas.size() > 0) {
      noMessage.setVisibility(View.GONE);
      if (mCurrentPage == 1) {
        mMessageAdapter.clear();
      }
      mMessageAdapter.addAll(datas);
      mMessageAdapter.notifyDataSetChanged();
      mCurrentPage++;
    } else {
      // An empty first page shows the empty-state image; an empty later page changes nothing.
      if (mCurrentPage == 1) {
        noMessage.setVisibility(View.VISIBLE);
      }
    }
  }
}
