/*
 * Counts clicks in the help and feedback screens in one shared instance, with one private int
 * counter per action. Each collector method increments exactly one counter, and beforeGenContent
 * writes only the nonzero counters under fixed keys. getInstance builds the instance lazily with
 * double-checked locking, so every caller adds to the same totals. Nothing in the class decrements
 * or clears a counter.
 */
package com.bradelor.moduleperson.log;

import com.dalvafen.http.log.CommonStsLog;

public class HelpAndFeedBackLogger extends CommonStsLog implements HelpAndFeedBackCollector {
    //帮助中心点击数
    private int mHelpCat;
    //挑选反馈点击数
    private int mFeedbackCnt;
    //提交反馈点击数
    private int mDoFeedbackCnt;
    //挑选建议点击数
    private int mSuggestCnt;
    //提交建议点击数
    private int mDoSuggestCnt;
    //查看问题申诉记录点击数
    private int mFBRecordCnt;
    //查看处理记录点击数
    private int mViewRecordsCnt;

    private static HelpAndFeedBackLogger mInstance;

    /**
     * The inner null check inside the class lock stops a second instance when two threads pass the
     * outer check together.
     */
    public static HelpAndFeedBackLogger getInstance() {
        if(mInstance == null){
            synchronized (HelpAndFeedBackLogger.class){
                if(mInstance == null){
                    mInstance = new HelpAndFeedBackLogger();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void HelpCat() {
        // Feeds the key HelpCnt in beforeGenContent, whose name differs from this method's.
        mHelpCat ++ ;
    }

    @Override
    public void FeedbackCnt() {
        mFeedbackCnt ++ ;
    }

    @Override
    public void DoFeedbackCnt() {
        mDoFeedbackCnt ++ ;
    }

    @Override
    public void SuggestCnt() {
        mSuggestCnt ++ ;
    }

    @Override
    public void DoSuggestCnt() {
        mDoSuggestCnt ++ ;
    }

    @Override
    public void FBRecordCnt() {
        mFBRecordCnt ++;
    }

    @Override
    public void ViewRecordsCnt() {
        mViewRecordsCnt ++ ;
    }

    @Override
    protected void beforeGenContent() {
        // Only counters above zero are written; for example, one HelpCat call and two DoSuggestCnt
        // calls give HelpCnt = 1 and DoSuggestCnt = 2 and nothing else.
        if(mHelpCat > 0){
            put("HelpCnt",mHelpCat);
        }
        if (mFeedbackCnt > 0){
            put("FeedbackCnt",mFeedbackCnt);
        }
        if (mDoFeedbackCnt > 0){
            put("DoFeedbackCnt",mDoFeedbackCnt);
        }
        if (mSuggestCnt > 0){
            put("SuggestCnt",mSuggestCnt);
        }
        if(mDoSuggestCnt > 0){
            put("DoSuggestCnt",mDoSuggestCnt);
        }
        if(mFBRecordCnt > 0){
            put("FBRecordCnt",mFBRecordCnt);
        }
        if(mViewRecordsCnt > 0){
            put("ViewRecordsCnt",mViewRecordsCnt);
        }
    }

    /**
     * Source tag returned by getSource.
     */
    private static final String HELPANDBACK = "Feedback";

    @Override
    public String getSource() {
        return HELPANDBACK;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }
}
