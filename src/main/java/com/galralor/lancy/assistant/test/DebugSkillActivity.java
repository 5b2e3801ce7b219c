/*
 * Runs a batch test of how the voice service recognizes song requests. doCompareSong reads song
 * names from a text file on external storage. A timer then sends one "来一首<name>" text request
 * every five seconds through writeText and sendMessage. The agent listener routes each semantic
 * result to handleResultEvent. That method counts a match when the intent's rc is 0, and otherwise
 * appends the song name to a missing-record file. mCompareSongCount is the shared index: the timer
 * advances it and the result handler reads it. endCompareSong, onDestroy and a lost network
 * connection all stop the run.
 */
package com.galralor.lancy.assistant.test;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIConstant;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.galralor.common.util.CollectionUtils;
import com.galralor.common.util.DeviceUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 调试技能
 */

public class DebugSkillActivity extends Activity {
    private static final String TAG = DebugSkillActivity.class.getSimpleName();

    private static final boolean COMPARE_SONG = true;
    private static final boolean COMPARE_SINGER = false;

    /**
     * Shared formatter that stamps the start and end times and each match or miss line shown in
     * the three TextViews.
     */
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Kept so onDestroy can unregister the same receiver instance.
     */
    private BroadcastReceiver mNetworkChangeBroadcastReceiver;

    /**
     * Stays null when createAgent throws; sendMessage then silently drops every message.
     */
    private AIUIAgent mAgent;

    @BindView(R.id.tv_missing_log)
    TextView mMissingText;
    @BindView(R.id.tv_match_log)
    TextView mMatchText;
    @BindView(R.id.tv_time)
    TextView mTimeText;

    /**
     * Used only while doCompareSong loads the list, and closed in its finally block.
     */
    private BufferedReader mSongRecordBufferedReader = null;
    /**
     * The five-second timer; disposed by stopCompareSong or by the timer itself once the list is
     * exhausted.
     */
    private Disposable mCompareSongDisposable;

    /**
     * Non-blank lines of the song file, in file order, indexed by mCompareSongCount.
     */
    private List<String> mCompareSongList;
    private Set<String> mCompareSongSet;

    /**
     * Appends to song_missing_record.txt; null means no run is writing.
     */
    private BufferedWriter mMissingSongRecordBufferedWriter = null;

    /**
     * -1 means nothing has been sent yet. The timer pre-increments it, so the first tick sends
     * index 0, and after three ticks it holds 2. handleResultEvent reads the list at this index as
     * the song being answered.
     */
    private int mCompareSongCount = -1;
    private int mMatchSongCount;
    private int mMissingSongCount;

    /**
     * Cached from the arg1 of the latest EVENT_STATE; writeText uses it to decide whether to wake
     * the agent first.
     */
    private int mCurrentState = AIUIConstant.STATE_IDLE; // 服务的状态，默认为空闲

    /**
     * Prevents a second CMD_START_RECORD while one is active; only stopRecordAudio clears it.
     */
    private boolean mAudioRecording = false;

    /**
     * Kept so endCompareSong can show start and end times together.
     */
    private String mStartTime;

    private Context mContext = this;

    /**
     * When true, every event is printed and result payloads are logged in full.
     */
    private boolean mDebug = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_skill);
        // Must follow setContentView, because binding looks the ids up in the view tree that call
        // installs.
        ButterKnife.bind(this);

        // Registered before the agent exists; a network-loss broadcast only needs the bound
        // mTimeText.
        registerReceivers();

        initAIUIAgent();
    }

    /**
     * 初始化Agent，包括设置参数以及创建Agent
     */
    private boolean initAIUIAgent() {
        try {
            // The serial is handed to the agent as system info before createAgent is called.
            String sn = DeviceUtils.getWritedMac(mContext, "");
            LogUtils.debug(TAG, "SN: " + sn);
            AIUIAgent.setSystemInfo("sn", sn);    // 唯一机器号
            String params = getAIUIParams();
            mAgent = AIUIAgent.createAgent(mContext, params, mAIUIListener);
        } catch (Exception e) {
            // Any failure here leaves mAgent null rather than crashing onCreate.
            e.printStackTrace();
        }

        // onCreate ignores this result. sendMessage skips a null agent, but startRecordAudio
        // calls mAgent directly and needs it created.
        return mAgent != null;
    }

    /**
     * 从assets下的cfg文件夹获取AIIU参数
     */
    private String getAIUIParams() {
        // Stays empty if the asset can't be opened, and createAgent then gets an empty
        // configuration.
        String params = "";
        AssetManager am = mContext.getResources().getAssets();
        try {
            InputStream ins = am.open("cfg/aiui_bc.cfg");
            // The whole asset is taken in a single read, into a buffer sized by available().
            byte[] buffer = new byte[ins.available()];
            ins.read(buffer);
            ins.close();
            // Decoded with the platform default charset.
            params = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * 开启录音
     */
    public void startRecordAudio(boolean wakeUp) {
        LogUtils.info(TAG, "startRecordAudio, Thread[" + Thread.currentThread().getName() + "]");
        // Ignored while a recording is already active, so repeated EVENT_STATE WORKING events
        // don't restart the recorder.
        if (!mAudioRecording) {
            mAudioRecording = true;
            if (wakeUp) {
                // 先发送唤醒消息，改变AIUI内部状态，只有唤醒状态才能接收语音输入
                mAgent.sendMessage(new AIUIMessage(AIUIConstant.CMD_WAKEUP, 0, 0, "", null));
            }
            // 打开AIUI内部录音机，开始录音
            String params = "data_type=audio,sample_rate=16000";
            // The final parameter string is "data_type=audio,sample_rate=16000,dwa=wpgs".
            params += ",dwa=wpgs";
            // Goes through the null-checked sendMessage, unlike the wakeup line above, which calls
            // mAgent directly.
            sendMessage(new AIUIMessage(AIUIConstant.CMD_START_RECORD, 0, 0, params, null));
        }
    }

    /**
     * 停止录音
     */
    public void stopRecordAudio() {
        LogUtils.error(TAG, "stopRecordAudio, Thread[" + Thread.currentThread().getName() + "]");
        // 停止录音
        if (mAudioRecording) {
            mAudioRecording = false;
            // Uses the same data_type and sample_rate as the start command.
            sendMessage(new AIUIMessage(AIUIConstant.CMD_STOP_RECORD, 0, 0, "data_type=audio,sample_rate=16000", null));
        }
    }

    public void writeText(String text) {
        // Wakes the agent unless the state cached from the last EVENT_STATE is WORKING. This call
        // goes through sendMessage, so a null agent is skipped.
        if (mCurrentState != AIUIConstant.STATE_WORKING) {
            sendMessage(new AIUIMessage(AIUIConstant.CMD_WAKEUP, 0, 0, "", null));
        }
        // Personal parameters carry an empty appid and an empty uid.
        String params = "data_type=text,pers_param={\"appid\":\"\",\"uid\":\"\"}";
        // Encodes with the default charset; a null text throws here before anything is sent.
        sendMessage(new AIUIMessage(AIUIConstant.CMD_WRITE, 0, 0, params, text.getBytes()));
    }

    /**
     * 发送消息到AIUI
     *
     * @param message AIUI 消息
     */
    private void sendMessage(AIUIMessage message) {
        if (null != mAgent) {
            mAgent.sendMessage(message);
        }
    }

    /**
     * 解析返回的事件
     *
     * @param event AIUI event
     */
    private void printAIUIEvent(AIUIEvent event) {
        // Stays empty for event types not listed below, which suppresses the log line.
        String eventStr = "";
        switch (event.eventType) {
            case AIUIConstant.EVENT_CONNECTED_TO_SERVER: {
                eventStr = "与服务端建立起连接事件";
            }
            break;

            case AIUIConstant.EVENT_SERVER_DISCONNECTED: {
                eventStr = "与服务端断开连接事件";
            }
            break;

            case AIUIConstant.EVENT_WAKEUP: {
                eventStr = "唤醒事件";
            }
            break;

            case AIUIConstant.EVENT_SLEEP: {
                eventStr = "休眠事件";
            }
            break;

            case AIUIConstant.EVENT_CMD_RETURN: {
                eventStr = "某条CMD命令对应的返回事件";
            }
            break;

            case AIUIConstant.EVENT_RESULT: {
                eventStr = "结果事件";
            }
            break;

            case AIUIConstant.EVENT_ERROR: {
                eventStr = "出错事件, " + event.info;
            }
            break;

            case AIUIConstant.EVENT_VAD: {
                eventStr = "VAD事件";
            }
            break;

            case AIUIConstant.EVENT_TTS: {
                eventStr = "语音合成事件";
            }
            break;

            case AIUIConstant.EVENT_STATE: {
                eventStr = "服务状态事件 --- " + getCurState(event);
            }
            break;

            case AIUIConstant.EVENT_START_RECORD: {
                eventStr = "开始录音";
            }
            break;

            case AIUIConstant.EVENT_STOP_RECORD: {
                eventStr = "停止录音";
            }
            break;

            case AIUIConstant.EVENT_PRE_SLEEP: {
                eventStr = "准备休眠事件";
            }
            break;
            default:
                break;
        }

        // 打印AIUI事件信息
        if (!TextUtils.isEmpty(eventStr)) {
            LogUtils.verbose(TAG, "********* Thread[" + Thread.currentThread().getName() + "], event: [" + event.eventType + "][" + eventStr + "]");
        }
    }

    /**
     * Maps a state event's arg1 to its constant's name; an unknown value yields an empty string.
     */
    private String getCurState(AIUIEvent event) {
        String curState = "";
        switch (event.arg1) {
            case AIUIConstant.STATE_IDLE:
                curState = "STATE_IDLE";
                break;
            case AIUIConstant.STATE_READY:
                curState = "STATE_READY";
                break;
            case AIUIConstant.STATE_WORKING:
                curState = "STATE_WORKING";
                break;
            default:
                break;
        }
        return curState;
    }

    /**
     * Parses info as JSON, then parses its ivw_result string as a second JSON object to read the
     * keyword. After logging, it returns early for an empty keyword or one made only of digits:
     * "123" becomes "" once digits are stripped, and "Empty keyword..." is logged. No further
     * action follows the checks; parse errors are logged.
     */
    private void handleWakeUpEvent(AIUIEvent event) {
        String info = event.info;    //唤醒事件信息，为json字符串
        LogUtils.debug(TAG, "EVENT_WAKEUP, info: " + info);

        if (TextUtils.isEmpty(info)) return;

        try {
            JSONObject obj = JSONObject.parseObject(info);
            JSONObject resultObj = JSONObject.parseObject(obj.getString("ivw_result"));
            String keyword = resultObj.getString("keyword");
            LogUtils.info(TAG, "wakeup keyword: [" + keyword + "]");
            if (TextUtils.isEmpty(keyword)) return;
            if (TextUtils.isEmpty(keyword.replaceAll("[0-9]", ""))) {
                LogUtils.error(TAG, "Empty keyword...");
                return;
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "Failed to parse wakeup event", e);
        }
    }

    /**
     * Walks info → data[0] → params.sub and, for nlp results, content[0].cnt_id. It then loads the
     * result JSON stored in event.data under that key and classifies its intent. Every parse step
     * throws on a missing field, and the catch below logs it.
     */
    private void handleResultEvent(AIUIEvent event) {
        //结果数据
        String result;

        if (mDebug) {
            LogUtils.error(TAG, "******************************************************************************************");
            LogUtils.error(TAG, "* EVENT_RESULT, info: " + event.info);
            LogUtils.error(TAG, "* EVENT_RESULT, data: " + event.data);
            LogUtils.error(TAG, "EVENT_RESULT *****************************************************************************");
            LogUtils.error(TAG, "");
        }

        // Results without info are ignored.
        if (TextUtils.isEmpty(event.info)) return;

        try {
            JSONObject obj = JSONObject.parseObject(event.info);
            JSONArray dataArray = obj.getJSONArray("data");
            // Only the first data entry is examined.
            JSONObject contentObj = dataArray.getJSONObject(0);
            JSONObject paramsObj = contentObj.getJSONObject("params");
            String sub = paramsObj.getString("sub");

            // Non-nlp results are neither matches nor misses.
            if ("nlp".equals(sub)) {
                JSONArray array = contentObj.getJSONArray("content");
                JSONObject unitObj = array.getJSONObject(0);
                if (unitObj.containsKey("cnt_id")) {
                    String cnt_id = unitObj.getString("cnt_id");
                    // The bundle value is required to be present; a missing key raises an
                    // exception, which the catch below logs.
                    result = new String(Objects.requireNonNull(event.data.getByteArray(cnt_id)), StandardCharsets.UTF_8);

                    JSONObject resultObj = JSONObject.parseObject(result);
                    JSONObject intentJO = resultObj.getJSONObject("intent");
                    LogUtils.info(TAG, "intentJO: " + intentJO.toJSONString());
                    // An intent with two or fewer keys counts as neither a match nor a miss.
                    if (intentJO.size() > 2) {
                        if (intentJO.getIntValue("rc") == 0) {
                            LogUtils.debug(TAG, "Target skill: " + intentJO.getString("service"));
                            mMatchSongCount++;
                            // Shows the timer index and the song at that index, which is the last
                            // song sent; this pairing holds only if the result arrives before the
                            // next five-second tick.
                            mMatchText.setText(MessageFormat.format("当前时间: [{0}], 当前进度：[{1}], 共[{2}]条记录, 匹配数据：[{3}]", mSimpleDateFormat.format(new Date()), mCompareSongCount, mMatchSongCount, mCompareSongList.get(mCompareSongCount)));
                        } else {
                            String text = intentJO.getString("text");

                            // 去掉前缀“来一首”得到歌曲名
                            String songName = "";
                            if (!TextUtils.isEmpty(text)) {
                                // Strips the three-character prefix that doCompareSong adds:
                                // "来一首ABC" gives "ABC". Text of three characters or fewer leaves
                                // the name empty.
                                if (text.length() > 3) {
                                    songName = text.substring(3);
                                }
                            }

                            LogUtils.error(TAG, "============================================================");
                            LogUtils.error(TAG, "无法识别: " + text + ", so write [" + songName + "] to missing file");
                            LogUtils.error(TAG, "============================================================");
                            LogUtils.error(TAG, "   ");

                            // The miss counter rises only when a name is actually written; empty
                            // names are still shown below.
                            if (mMissingSongRecordBufferedWriter != null && !TextUtils.isEmpty(songName)) {
                                mMissingSongRecordBufferedWriter.write(songName);
                                mMissingSongRecordBufferedWriter.newLine();

                                mMissingSongCount++;
                            }

                            mMissingText.setText(MessageFormat.format("当前时间: [{0}], 当前进度：[{1}], 共[{2}]条记录, 未匹配数据：[{3}]", mSimpleDateFormat.format(new Date()), mCompareSongCount, mMissingSongCount, songName));
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "Failed to parse RESULT_EVENT", e);
        }

    }

    /**
     * 每隔5秒给AIUI发送一首歌曲
     */
    @OnClick(R.id.btn_compare_song)
    public void doCompareSong() {
        // A run that is still going, or its finished writer, is closed first.
        stopCompareSong();
        // Reset so that, if opening the files fails, the check after loading aborts the run.
        mMissingSongRecordBufferedWriter = null;
        mCompareSongCount = -1;
        mMatchSongCount = 0;
        mMissingSongCount = 0;
        mCompareSongSet = new HashSet<>();
        mCompareSongList = new ArrayList<>();
        // Both files sit at the root of external storage; the first is read, and the second is
        // opened for appending.
        File songNumberFile = new File(Environment.getExternalStorageDirectory(), "song_number_chinese_clean.txt");
        File songMissingRecordFile = new File(Environment.getExternalStorageDirectory(), "song_missing_record.txt");

        try {
            mSongRecordBufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(songNumberFile), StandardCharsets.UTF_8));
            // Append mode keeps names from earlier runs in the missing-record file.
            mMissingSongRecordBufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(songMissingRecordFile, true), StandardCharsets.UTF_8));

            LogUtils.info(TAG, "Read local song recrod. BEGIN ******************************************");
            String line;
            while ((line = mSongRecordBufferedReader.readLine()) != null) {
                // Blank lines are skipped, so they never take an index.
                if (!TextUtils.isEmpty(line)) {
                    mCompareSongList.add(line);
                }
            }

            LogUtils.info(TAG, "Read local song recrod. END   ******************************************");
            LogUtils.info(TAG, "Read local song recrod's size = " + mCompareSongList.size());
            LogUtils.info(TAG, "mCompareSongCount = " + mCompareSongCount);
            LogUtils.info(TAG, "mMissingSongCount = " + mMissingSongCount);
            LogUtils.info(TAG, "mMissingSongCount = " + mMissingSongCount);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed whether or not loading succeeded; the writer stays open for the timer.
            if (mSongRecordBufferedReader != null) {
                try {
                    mSongRecordBufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // No timer starts if the writer couldn't be opened or no songs were read.
        if (mMissingSongRecordBufferedWriter == null || CollectionUtils.isEmpty(mCompareSongList)) return;

        mStartTime = mSimpleDateFormat.format(new Date());
        mTimeText.setText(MessageFormat.format("开始时间：[{0}]", mStartTime));

        // The first tick fires five seconds after subscription. With n songs, ticks 1 to n send
        // indices 0 to n-1, and tick n+1 ends the run.
        mCompareSongDisposable = Observable
                .interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(second -> {
                    LogUtils.warn(TAG, "mCompareSongCount = [" + mCompareSongCount + "] ======================================");
                    // Example with three songs: the fourth tick makes the index 3, which is not
                    // below 3, so the writer is closed and the timer disposed.
                    if (++mCompareSongCount < mCompareSongList.size()) {
                        // writeText wakes the agent first unless the cached state is WORKING.
                        writeText("来一首" + mCompareSongList.get(mCompareSongCount));
                    } else {
                        if (mMissingSongRecordBufferedWriter != null) {
                            try {
                                mMissingSongRecordBufferedWriter.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        LogUtils.warn(TAG, "*******************************************************");
                        LogUtils.warn(TAG, "Write. END   ******************************************");
                        LogUtils.warn(TAG, "Write. END   ******************************************");
                        LogUtils.warn(TAG, "*******************************************************");
                        // Disposing from inside its own subscriber stops any further ticks.
                        if (null != mCompareSongDisposable && !mCompareSongDisposable.isDisposed()) {
                            mCompareSongDisposable.dispose();
                        }
                    }
                }, Throwable::printStackTrace);
    }

    @OnClick(R.id.btn_end_compare_song)
    public void endCompareSong() {
        // Called by the end button, by onDestroy and by network loss; the end time is stamped
        // before stopping.
        mTimeText.setText(MessageFormat.format("开始时间：[{0}]， 结束时间：[{1}]", mStartTime, mSimpleDateFormat.format(new Date())));
        stopCompareSong();
    }

    /**
     * Closes the writer and disposes the timer. Calling it again has no further effect, since
     * closing a closed BufferedWriter does nothing and the dispose is guarded.
     */
    private void stopCompareSong() {
        if (mMissingSongRecordBufferedWriter != null) {
            try {
                mMissingSongRecordBufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (null != mCompareSongDisposable && !mCompareSongDisposable.isDisposed()) {
            mCompareSongDisposable.dispose();
        }
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        // Delivers connectivity changes to NetworkChangeBroadcastReceiver.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        mNetworkChangeBroadcastReceiver = new NetworkChangeBroadcastReceiver();
        registerReceiver(mNetworkChangeBroadcastReceiver, filter);
    }

    /**
     * Guarded in case registration never assigned the receiver.
     */
    private void unregisterReceivers() {
        if (mNetworkChangeBroadcastReceiver != null) {
            unregisterReceiver(mNetworkChangeBroadcastReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
        // Stamps the end time and releases the writer and timer when the activity goes away.
        endCompareSong();
    }

    /**
     * Receives the agent's events: wakeup and result events go to their handlers. State events
     * update mCurrentState, and the WORKING state starts audio recording without sending another
     * wakeup.
     */
    private AIUIListener mAIUIListener = event -> {
        if (mDebug) {
            printAIUIEvent(event);
        }

        switch (event.eventType) {
            case AIUIConstant.EVENT_WAKEUP: {
                handleWakeUpEvent(event);
            }
            break;

            case AIUIConstant.EVENT_RESULT: {
                handleResultEvent(event);
            }
            break;

            case AIUIConstant.EVENT_STATE: {    // 状态事件
                mCurrentState = event.arg1;
                if (mCurrentState == AIUIConstant.STATE_WORKING) {
                    startRecordAudio(false);
                }
            }
            break;

            default:
                break;
        }
    };

    /**
     * Ends the comparison when no active network remains; regaining the network doesn't restart
     * it.
     */
    private final class NetworkChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.verbose(TAG, "NetworkChangeBroadcastReceiver......");
            // Queries the activity's connectivity service rather than the context passed in.
            NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo == null) {
                LogUtils.error(TAG, "网络异常，终止统计, mCompareSongCount = " + mCompareSongCount);
                endCompareSong();
            }
        }
    }
}
