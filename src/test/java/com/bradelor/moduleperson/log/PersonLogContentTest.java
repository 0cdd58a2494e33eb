/*
 * Robolectric tests that parse the JSON content written by three loggers: the cloud migration
 * logger, which writes its channel and info lists only once they have entries, and two counter
 * loggers that write only the counters that were incremented.
 */
package com.bradelor.moduleperson.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What each moduleperson log writes into its content, by the rules its comments state.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonLogContentTest {

    @Test
    public void cloudMigrateLoggerWritesListsAsJsonWhenFilled() throws JSONException {
        CloudMigrateLogger logger = new CloudMigrateLogger();
        JSONObject c = new JSONObject(logger.genContent());
        // A fresh logger writes DeviceID as JSON null and ChannelCnt as 0.
        assertTrue(c.isNull("DeviceID"));
        assertEquals(0, c.getInt("ChannelCnt"));
        // No list key and no fail count key appear while nothing has been added.
        assertFalse(c.has("MigrateChannel") || c.has("MigrateInfo") || c.has("ResultFailCnt"));

        logger.addMigrateChannel(1);
        logger.addMigrateChannel(3);
        CloudMigrateLogger.MigrateInfo info = new CloudMigrateLogger.MigrateInfo();
        info.setEseeid("E1");
        info.setChannel(3);
        logger.addMigrateInfo(info);
        logger.addResultFailCount();
        c = new JSONObject(logger.genContent());
        // The lists are stored as JSON text inside string values, so they are read with getString
        // and compared as strings: channels 1 and 3 give [1,3].
        assertEquals("[1,3]", c.getString("MigrateChannel"));
        // Each MigrateInfo is written as an object with the keys eseeid and channel, in that
        // order.
        assertEquals("[{\"eseeid\":\"E1\",\"channel\":3}]", c.getString("MigrateInfo"));
        assertEquals(1, c.getInt("ResultFailCnt"));
    }

    @Test
    public void pageAndClickCountersWriteOnlyWhatWasCounted() throws JSONException {
        CloudStoreLogger store = new CloudStoreLogger();
        store.fBPageCnt();
        store.fBPageCnt();
        JSONObject c = new JSONObject(store.genContent());
        assertEquals(2, c.getInt("FBPageCnt"));
        // A length of 1 shows no other counter key was written.
        assertEquals(1, c.length());

        HelpAndFeedBackLogger help = new HelpAndFeedBackLogger();
        // A single HelpCat call gives HelpCnt 1.
        help.HelpCat();
        c = new JSONObject(help.genContent());
        assertEquals(1, c.getInt("HelpCnt"));
        assertEquals(1, c.length());
    }
}
