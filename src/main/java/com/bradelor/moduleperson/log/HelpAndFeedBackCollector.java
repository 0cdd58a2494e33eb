/*
 * Declares no-argument methods, one per counted help or feedback action, added to the shared log
 * collector contract.
 */
package com.bradelor.moduleperson.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

/**
 * Counts clicks in help and feedback.
 */
public interface HelpAndFeedBackCollector extends IStsLogCollector {

    void HelpCat();

    void FeedbackCnt();

    void DoFeedbackCnt();

    void SuggestCnt();

    void DoSuggestCnt();

    void FBRecordCnt();

    void ViewRecordsCnt();
}
