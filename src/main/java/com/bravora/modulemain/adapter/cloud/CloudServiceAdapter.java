/*
 * Defines the base for cloud storage adapters: subclasses fetch records, schedules, thumbnails and
 * signed URLs, and this class supplies shared helpers for them. A record's index object key is
 * built from the channel info, and the downloaded index text is parsed into records that are
 * handed one by one to a RecordEventDispatchEntry. Playlist text can be rewritten line by line
 * through a SignOperator that replaces each remote segment URL. The Context and both date formats
 * are static, so every adapter instance shares them.
 */
package com.bravora.modulemain.adapter.cloud;

import android.content.Context;

import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.StsChannelInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Description:  Base adapter for cloud service implementations </p>
 */
public abstract class CloudServiceAdapter {

    private static final String TAG = "AdapterCloudProc";

    /**
     * Set only through initialize; it is shared by every adapter instance, so a later call
     * replaces it for all of them.
     */
    protected static Context sContext;
    /**
     * Converts the yyyyMMddHHmmss digit strings in index records to Date and back. Being static,
     * one instance serves all adapters.
     */
    private static volatile SimpleDateFormat sDateFormat4yMdHms = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    protected static volatile SimpleDateFormat sDateFormat4yMd = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    public static void initialize(Context context) {
        sContext = context;
    }

    public CloudServiceAdapter() {
        // Recreates both formats together whenever the full-timestamp format is found null.
        if (sDateFormat4yMdHms == null) {
            sDateFormat4yMdHms = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            sDateFormat4yMd = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        }
    }

    /**
     * Get the records
     */
    public abstract void getRecords(StsChannelInfo stsChannelInfo, String date, String recordPrefix, RecordEventDispatchEntry entry, CommandResultListener listener);
    /**
     * Get records schedule
     */
    public abstract void getSchedule(StsChannelInfo stsChannelInfo, String date, RecordEventDispatchEntry entry, CommandResultListener listener);

    public abstract String getThumbnail(StsChannelInfo stsChannelInfo, String recordName);

    public abstract void signUrl(StsChannelInfo stsChannelInfo, String raw, int type, JAResultListener<Integer, String> listener);

    /**
     * Produces prefix/usr_id/sdDate/channel/recordName/index/recordName.index; for example,
     * recordName "r1" ends the key with "r1/index/r1.index".
     */
    protected static String getVideoObjectKey(StsChannelInfo stsChannelInfo, String sdDate, String recordName) {
        StringBuilder builder = new StringBuilder()
                .append(stsChannelInfo.getPrefix()).append("/")
                .append(stsChannelInfo.getUsr_id()).append("/")
                .append(sdDate).append("/")
                .append(stsChannelInfo.getChannel()).append("/")
                .append(recordName).append("/index/").append(recordName).append(".index");

        return builder.toString();
    }

    /**
     * Returns false only when the entry's onRecordAvailable returns false, which stops the loop at
     * once. A null result, text that does not parse, or a fully processed list all return true.
     */
    protected static boolean parseVideoIndexFile(StsChannelInfo stsChannelInfo, String result, RecordEventDispatchEntry entry) {
        JSONArray records = null;

        if (result != null) {

            String recordsJson = dealVideoDataResult(result);

            try {
                records = new JSONArray(recordsJson);
            } catch (JSONException err) {
                records = null;
            }
        }

        // No match in dealVideoDataResult yields the text "]", which fails to parse and ends up
        // here as null.
        if (records == null) {
            return true;
        }
        for (int i = 0; i < records.length(); i++) {
            try {
                JSONObject data = (JSONObject) records.get(i);
                String m3u8Name = data.getString("m3u8name");
                long startTime = data.getLong("starttime");
                int duration = data.getInt("duration");
                String vedioType = data.getString("vedio_type");
                // Parses the local wall-clock start and adds the zone offset at that time, so the
                // seconds read as that wall time in UTC. With a +8h offset, local 08:00:00 becomes
                // the epoch second of 08:00:00 UTC.
                long startMillis = sDateFormat4yMdHms.parse(startTime + "").getTime();
                // Seconds are cast to int, so the value must fit in an int's range of epoch
                // seconds.
                int start = (int) ((startMillis + TimeZone.getDefault().getOffset(startMillis)) / 1000);
                int end = start + duration;

                // The end string reverses the offset trick, turning end seconds back into local
                // wall-clock digits: start 08:00:00 plus a duration of 60 formats as ...080100. A
                // vedio_type of "M" maps to 2 and any other value maps to 1.
                if (!entry.onRecordAvailable(start, end, String.valueOf(startTime)
                        , sDateFormat4yMdHms.format(end * 1000L - TimeZone.getDefault().getOffset(end * 1000L))
                        , "M".equals(vedioType) ? 2 : 1
                        , m3u8Name, stsChannelInfo.getType(), stsChannelInfo.getPrefix(), false)) {
                    return false;
                }
            } catch (ParseException | JSONException err) {
                // skip malformed record entries
            }
        }
        return true;
    }

    /**
     * Takes each {"m3u8name...} object from the raw text, where the object has no '}' inside it,
     * and wraps the matches in brackets as a JSON array. Text between or around the matches is
     * dropped.
     */
    private static String dealVideoDataResult(String data) {
        String pattern = "\\{\"m3u8name([^}]*)\\}";
        Matcher m = Pattern.compile(pattern).matcher(data);

        StringBuilder builder = new StringBuilder();
        builder.append('[');
        while (m.find()) {
            builder.append(m.group());
            builder.append(',');
        }
        // Drops the trailing comma. With zero matches it drops the '[' instead, so the result is
        // just "]".
        builder.deleteCharAt(builder.length() - 1);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Returns null if either argument is null. Otherwise every line is kept, except that lines
     * recognised as remote URLs are replaced by the operator's result for the path after ".com/".
     */
    protected static String signM3U8Content(byte[] data, SignOperator operator) {
        if (data == null || operator == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();

        String line;
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(byteArrayInputStream));

        while (true) {
            try {
                line = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                line = null;
            }
            if (line == null) {
                break;
            }

            String tsSubjectFormURL = getTSSubjectFormURL(line);

            if (tsSubjectFormURL != null) {
                line = operator.sign(tsSubjectFormURL);
            }
            // Each output line ends with "\n" followed by "\r", including the last line.
            builder.append(line).append("\n").append("\r");
        }
        return builder.toString();
    }

    private static String getTSSubjectFormURL(String url) {
        if (!url.startsWith("http")) {
            return null;
        }
        int start = url.indexOf(".com/");
        if(start > 0) {
            try {
                return url.substring(start + ".com/".length());
            } catch (IndexOutOfBoundsException err) {
                return null;
            }
        }
        return null;
    }

    /**
     * Implemented by subclasses to turn an object key into the line written in place of the
     * original URL.
     */
    protected interface SignOperator {
        String sign(String key);
    }
}
