/*
 * Shows the signed-in user's system messages of one of two types, chosen by tab, in a list fed by
 * SystemMsgItemAdapter. Choosing a tab, pulling to refresh and the load-again button all run
 * loadMessages for the type held in mType. Each answer decides which of the list, the no-message
 * page and the offline page is visible. Answers for a tab the user has since left are dropped.
 * Tapping a message routes by its goParamUrl.
 */
package com.bradelor.moduleperson.activity.systemmessage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.adapter.SystemMsgItemAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.pojo.SystemMsgDetailInfo;
import com.bravora.commonutils.cache.UserCache;
import com.chenenyu.router.Router;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

/**
 * The user's system messages from the cloud, in two tabs: personal pushes and notices. An empty
 * tab shows the no-message page; a failed load shows the offline page with "load again". A
 * message's link opens the cloud store, the SIM recharge or its web address.
 */
public class SystemMessageActivity extends BaseActivity {

    /** The cloud's message types. */
    static final int TYPE_PERSONAL_PUSH = 0;
    /**
     * Sent as the type argument of the message request, and compared with mType to match each
     * answer to its tab.
     */
    static final int TYPE_NOTICE = 1;

    RecyclerView systemMsgRecyclerview;
    SwipeRefreshLayout systemMsgRefresh;
    LinearLayout noMessageLl;
    ImageView noMessageIv;
    TextView noDataTv;
    LinearLayout offlineLl;
    ImageView offlineIv;
    TextView offlineTipsTv;
    TextView loadingAgainTv;
    LinearLayout personalPushLl;
    LinearLayout systemMsgType;
    TextView personalPushTv;
    LinearLayout noticeMessageLl;
    TextView noticeMessageTv;

    private SystemMsgItemAdapter mAdapter;
    /**
     * The tab currently shown; loadMessages reads it at call time.
     */
    private int mType = TYPE_PERSONAL_PUSH;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_system_message);
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(getString(R.string.person_system_message));

        mAdapter = new SystemMsgItemAdapter(this);
        mAdapter.setOnItemClickListener(new SystemMsgItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SystemMsgDetailInfo info, int position) {
                openLink(info.getGoParamUrl());
            }
        });
        systemMsgRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        systemMsgRecyclerview.setAdapter(mAdapter);
        systemMsgRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
        // Selecting the first tab also starts the first load.
        selectType(TYPE_PERSONAL_PUSH);
    }

    /**
     * Reloads the tab that is already selected.
     */
    void onClickLoadAgain() {
        loadMessages();
    }

    void onClickPersonalPush() {
        selectType(TYPE_PERSONAL_PUSH);
    }

    void onClickNoticeMessage() {
        selectType(TYPE_NOTICE);
    }

    private void selectType(int type) {
        mType = type;
        personalPushLl.setSelected(type == TYPE_PERSONAL_PUSH);
        personalPushTv.setSelected(type == TYPE_PERSONAL_PUSH);
        noticeMessageLl.setSelected(type == TYPE_NOTICE);
        noticeMessageTv.setSelected(type == TYPE_NOTICE);
        loadMessages();
    }

    private void loadMessages() {
        // Copied so the callback can tell whether the user switched tabs while the request was
        // out.
        final int type = mType;
        systemMsgRefresh.setRefreshing(true);
        OpenAPIManager.getInstance().getUserController().getSystemMessages(UserCache.getInstance().getAccessToken(), type,
                new TypeToken<List<SystemMsgDetailInfo>>() {}.getType(), new JAResultListener<Integer, List<SystemMsgDetailInfo>>() {
                    @Override
                    public void onResultBack(Integer code, List<SystemMsgDetailInfo> messages, IOException e) {
                        // An answer for a tab no longer shown is dropped.
                        if (isFinishing() || type != mType) {
                            return;
                        }
                        // Only the answer for the current tab stops the spinner; a dropped answer
                        // leaves it running for the newer request.
                        systemMsgRefresh.setRefreshing(false);
                        // Three outcomes follow. A failure shows only the offline page and clears
                        // the adapter with null. Code 1 with an empty list shows only the
                        // no-message page. Code 1 with messages shows only the list.
                        boolean loaded = code == 1 && messages != null;
                        offlineLl.setVisibility(loaded ? View.GONE : View.VISIBLE);
                        noMessageLl.setVisibility(loaded && messages.isEmpty() ? View.VISIBLE : View.GONE);
                        systemMsgRecyclerview.setVisibility(loaded && !messages.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.setData(loaded ? messages : null);
                    }
                });
    }

    private void openLink(String goParamUrl) {
        // A message with no link does nothing when tapped.
        if (TextUtils.isEmpty(goParamUrl)) {
            return;
        }
        // The two fixed words pick in-app routes by class name. Any other non-empty text is opened
        // as a URI by whatever app handles ACTION_VIEW for it.
        if ("cloudstore".equals(goParamUrl)) {
            Router.build("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03").go(this);
        } else if ("iotstore".equals(goParamUrl)) {
            Router.build("com.bravora.modulemain.activity.lte.LteRechargeActivity").go(this);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goParamUrl)));
        }
    }
}
