/*
 * Builds and runs the Bundle-based requests of the TV client. Static helpers write and read the
 * extra keys. Nested Command subclasses copy a caller's Bundle, stamp it with their operation
 * target, type and data type, and hand it to the CommandExecutor singleton. executeCommands chains
 * commands by feeding each returned Bundle into the next. Each outcome is reduced to an integer
 * result code under the result-code key: 0 means success, and 1 is the fallback for a missing code
 * or an unmapped exception. List commands page through results using PageConfig's page size and
 * merge the pages into one list.
 */
package com.velreren.tv.client.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcelable;
import android.util.Log;

import com.velreren.tv.client.NotInitializedException;
import com.velreren.tv.client.Result;
import com.velreren.tv.client.data.Album;
import com.velreren.tv.client.data.Media;
import com.velreren.tv.client.data.Playlist;
import com.velreren.tv.client.data.Video;
import com.velreren.tv.client.feature.common.PlayParams;
import com.velreren.tv.client.impl.Command;
import com.velreren.tv.client.impl.ResultType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 命令参数辅助类<br>
 * 简化Bundle参数构建过程
 */
public final class CommandBundles {

    /**
     * Context handed to every command the instance methods create; it is stored as given and never
     * replaced.
     */
    private final Context context;

    public CommandBundles(Context context) {
        this.context = context;
    }


    /*************** Command通用方法 ***************/

    /**
     * 通过AMS开启指定Intent的Activity
     */
    public static Command startActivityCommand(final Context context) {
        return new StartActivityCommand(context);
    }

    /**
     * StartActivityCommand reads an Intent from the Bundle it receives, so placing it after this
     * command in one executeCommands call passes the fetched Intent along.
     */
    public static Command getIntentCommand(final Context context, int type) {
        return new GetIntentCommand(context, type);
    }

    public static Command invokeCommand(final Context context, int type, int subType) {
        // Uses data type 30000, the value the instance methods pass explicitly.
        return new SimpleInvokeCommand(context, type, subType, 30000);
    }

    /**
     * The last argument becomes the operation data type stamped into the request; every instance
     * method below passes 30000.
     */
    public static Command invokeCommandWithTimeout(final Context context, int type, int subType, int operationDataType) {
        return new SimpleInvokeCommand(context, type, subType, operationDataType);
    }

    /**
     * Each call creates a new paging list command with subtype 20003, whose result carries the
     * merged list as a parcelable ArrayList.
     */
    public static Command dataListCommand(Context context, int type, int operationDataType) {
        return new ParcelableDataListCommand<Parcelable>(context, type, operationDataType);
    }

    /**
     * Fixed to target 10401 and data type 30007; its result carries a string ArrayList instead of
     * parcelables.
     */
    public static Command stringArrayListCommand(Context context) {
        return new StringArrayListCommand(context);
    }

    /**
     * 依次执行命令，遇到错误码或服务端要求中断时停止
     */
    public static Bundle executeCommands(Bundle bundle, Command... commands) {
        // A null or empty command array runs nothing and yields a Bundle holding only result code
        // 6.
        if (null != commands && commands.length != 0) {
            // Both values are placeholders: the first process call that returns overwrites them.
            boolean serverContinue = false;
            int code = 1;
            for (int index = 0; index < commands.length; index++) {
                Command command = commands[index];
                try {
                    // Each command's returned Bundle replaces the running one, so a command's
                    // result is the next command's input; if process throws, the previous Bundle
                    // is kept.
                    bundle = command.process(bundle);
                    code = parseResultCode(bundle);
                    // The server side can stop the chain by setting the continue flag to false;
                    // when the flag is absent, execution goes on.
                    serverContinue = bundle.getBoolean("com.velreren.tv.sdk.extra.EXTRA_COMMAND_CONTINUE", true);
                } catch (Exception e) {
                    Log.w("CommandRunner", "executeCommand() error!", e);
                    // On exception serverContinue keeps its prior value, but every code
                    // parseErrorCode returns (1, 3 or 8) is nonzero, so the loop stops anyway.
                    code = parseErrorCode(e);
                }
                // Example: with commands A and B, if A returns code 0 with the continue flag
                // false, B never runs and the final code is 0.
                if (code != 0 || !serverContinue) {
                    Log.w("CommandRunner", "executeCommand() [" + index + "] break for code=" + code + ", serverContinue=" + serverContinue);
                    dumpBundle("executeCommand()", bundle);
                    break;
                }
            }
            // If a command returned null, reading the continue flag throws inside the try, code
            // becomes 1, and an empty Bundle is substituted here so the code can still be written.
            if (null == bundle) {
                bundle = new Bundle();
            }
            // Writing the final code last overrides whatever code the Bundle carried, so a code
            // from an exception is reported even though the Bundle came from an earlier command.
            setResultCode(bundle, code);
            return bundle;
        }
        return createBundle(6);
    }


    /*************** 实例方法 ***************/

    public int playMedia(Media media) {
        Bundle bundle = new Bundle();
        // The media goes under the key for its subtype; a media of none of the three known
        // subtypes adds nothing and the request goes out without it.
        putMedia(bundle, media);
        Command cmd = invokeCommandWithTimeout(context, 10501, 20209, 30000);
        Bundle result = executeCommands(bundle, cmd);
        return parseResultCode(result);
    }

    public int setScreenScale(boolean screenScale) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.velreren.tv.sdk.extra.EXTRA_SCREEN_SCALE", screenScale);
        Command cmd = invokeCommandWithTimeout(context, 10502, 20002, 30000);
        Bundle result = executeCommands(bundle, cmd);
        return parseResultCode(result);
    }

    public Result<Boolean> getScreenScale() {
        Command cmd = invokeCommandWithTimeout(context, 10502, 20003, 30000);
        // Passing an empty Bundle or null, as the other getters do, leads to the same request,
        // since the command always starts from a fresh Bundle.
        Bundle result = executeCommands(new Bundle(), cmd);
        int code = parseResultCode(result);
        // When the key is absent, for example after a failure, false is returned together with the
        // nonzero code, so the code must be checked before trusting the value.
        boolean screenScale = result.getBoolean("com.velreren.tv.sdk.extra.EXTRA_SCREEN_SCALE");
        return new Result<Boolean>(code, screenScale);
    }

    public int setStreamType(int streamType) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_STREAM_TYPE", streamType);
        Command cmd = invokeCommandWithTimeout(context, 10503, 20002, 30000);
        Bundle result = executeCommands(bundle, cmd);
        return parseResultCode(result);
    }

    public Result<Integer> getStreamType() {
        Command cmd = invokeCommandWithTimeout(context, 10503, 20003, 30000);
        // A null input is accepted: SimpleInvokeCommand starts from an empty Bundle and copyBundle
        // ignores a null source.
        Bundle result = executeCommands(null, cmd);
        int code = parseResultCode(result);
        // A missing key reads as 0, so a failed request returns stream type 0 with a nonzero code.
        int streamType = result.getInt("com.velreren.tv.sdk.extra.EXTRA_STREAM_TYPE");
        return new Result<Integer>(code, streamType);
    }

    public int setSkipHeaderTailer(boolean skip) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.velreren.tv.sdk.extra.EXTRA_SKIP_HEADER_TAILER", skip);
        Command cmd = invokeCommandWithTimeout(context, 10504, 20002, 30000);
        Bundle result = executeCommands(bundle, cmd);
        return parseResultCode(result);
    }

    public Result<Boolean> getSkipHeaderTailer() {
        Command cmd = invokeCommandWithTimeout(context, 10504, 20003, 30000);
        Bundle result = executeCommands(null, cmd);
        int code = parseResultCode(result);
        boolean skip = result.getBoolean("com.velreren.tv.sdk.extra.EXTRA_SKIP_HEADER_TAILER");
        return new Result<Boolean>(code, skip);
    }


    /*************** 通用方法 ***************/

    /**
     * 检查断言如果不通过直接抛出IllegalArgumentException
     */
    public static void assertTrue(boolean result, String msg) {
        if (!result) {
            Log.w("Utils", "assertTrue() fail! message is: " + msg);
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * 为Bundle设置结果码
     */
    public static void setResultCode(Bundle bundle, int code) {
        // A null bundle is skipped silently, but the code is still logged.
        if (null != bundle) {
            bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_CODE", code);
        }
        Log.d("ParamsHelper", "setResultCode(" + code + ")");
    }

    /**
     * 构造一个携带ResultCode的Bundle
     */
    public static Bundle createBundle(int code) {
        Bundle bundle = new Bundle();
        setResultCode(bundle, code);
        return bundle;
    }

    /**
     * 为bundle设置结果数据
     */
    public static <T extends Parcelable> void setResultData(Bundle bundle, ArrayList<T> data) {
        Log.d("ParamsHelper", "setResultData(" + data + ")");
        // The data-type marker tells parseResultData to read the value back as a parcelable
        // ArrayList; a null list is stored as a null value under the same key.
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_TYPE", ResultType.RESULT_TYPE_PARCELABLE_ARRAYLIST);
        bundle.putParcelableArrayList("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE", data);
        dumpBundle("setResultData()", bundle);
    }

    /**
     * 为bundle设置Media参数
     */
    public static void putMedia(Bundle bundle, Media media) {
        // Checks run in the order Playlist, Album, Video, and parseMedia reads keys in the same
        // order, so a value written here is read back as the same type; null media writes nothing
        // because instanceof is false for null.
        if (media instanceof Playlist) {
            bundle.putParcelable("com.velreren.tv.sdk.extra.EXTRA_PLAYLIST", media);
        } else if (media instanceof Album) {
            bundle.putParcelable("com.velreren.tv.sdk.extra.EXTRA_ALBUM", media);
        } else if (media instanceof Video) {
            bundle.putParcelable("com.velreren.tv.sdk.extra.EXTRA_VIDEO", media);
        }
    }

    /**
     * 解析Media数据
     */
    public static Media parseMedia(Bundle bundle) {
        Media media = null;
        // If a Bundle held several of these keys, only the first in this order is used; with none
        // of them, null is returned. Each cast throws ClassCastException when the stored object
        // has a different type.
        if (bundle.containsKey("com.velreren.tv.sdk.extra.EXTRA_PLAYLIST")) {
            media = (Playlist) bundle.getParcelable("com.velreren.tv.sdk.extra.EXTRA_PLAYLIST");
        } else if (bundle.containsKey("com.velreren.tv.sdk.extra.EXTRA_ALBUM")) {
            media = (Album) bundle.getParcelable("com.velreren.tv.sdk.extra.EXTRA_ALBUM");
        } else if (bundle.containsKey("com.velreren.tv.sdk.extra.EXTRA_VIDEO")) {
            media = (Video) bundle.getParcelable("com.velreren.tv.sdk.extra.EXTRA_VIDEO");
        }
        return media;
    }

    public static void putFilterTags(Bundle bundle, List<String> filterTags) {
        // Null or empty lists write nothing; otherwise the elements are copied into a new
        // ArrayList because putStringArrayList accepts only ArrayList.
        if (null != filterTags && !filterTags.isEmpty()) {
            ArrayList<String> arraylist = new ArrayList<String>();
            for (String s : filterTags) {
                arraylist.add(s);
            }
            bundle.putStringArrayList("com.velreren.tv.sdk.extra.EXTRA_FILTER_TAGS", arraylist);
        }
    }

    public static void putClassTag(Bundle bundle, String classTag) {
        bundle.putString("com.velreren.tv.sdk.extra.EXTRA_CLASS_TAG", classTag);
    }

    public static void putMaxCount(Bundle bundle, int maxCount) {
        // DataListCommand reads this key to choose between one request and paging, and rewrites it
        // with each page's count.
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_MAX_COUNT", maxCount);
    }

    public static void putSort(Bundle bundle, String sort) {
        bundle.putString("com.velreren.tv.sdk.extra.EXTRA_SORT", sort);
    }

    public static void putTitle(Bundle bundle, String title) {
        bundle.putString("com.velreren.tv.sdk.extra.EXTRA_TITLE", title);
    }

    public static void putActivateCode(Bundle bundle, String activateCode) {
        bundle.putString("com.velreren.tv.sdk.extra.EXTRA_ACTIVATE_CODE", activateCode);
    }

    public static void putCount(Bundle bundle, int count) {
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_COUNT", count);
    }

    public static void putOperationTarget(Bundle bundle, int target) {
        // This key and the next two are written by every command's process method from its own
        // fields.
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_OPERATION_TARGET", target);
    }

    public static void putOperationType(Bundle bundle, int operationType) {
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_OPERATION_TYPE", operationType);
    }

    public static void putOperationDataType(Bundle bundle, int operationDataType) {
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_OPERATION_DATA_TYPE", operationDataType);
    }

    public static void putPageNo(Bundle bundle, int pageNo) {
        // DataListCommand numbers pages from 1.
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_PAGE_NO", pageNo);
    }

    public static void putPageSize(Bundle bundle, int pageSize) {
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_PAGE_SIZE", pageSize);
    }

    public static void putPictureSize(Bundle bundle, int pictureSize) {
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_PICTURE_SIZE", pictureSize);
    }

    public static void putPlayParams(Bundle bundle, final PlayParams params) {
        bundle.putParcelable("com.velreren.tv.sdk.extra.EXTRA_MEDIA_PLAY_PARAMS", params);
    }

    /**
     * 为Bundle设置欲显示主页TAB的参数
     * 
     * @param bundle
     * @param homeTab 欲显示主页TAB的参数
     */
    public static void putHomeTab(Bundle bundle, int homeTab) {
        bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_HOME_TAB", homeTab);
    }

    public static int parseResultCode(final Bundle data) {
        dumpBundle("parseResultCode()", data);
        int code = 1;
        // A null Bundle or a missing key yields 1, the generic failure code, never 0.
        if (null != data && data.containsKey("com.velreren.tv.sdk.extra.EXTRA_RESULT_CODE")) {
            code = data.getInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_CODE", 1);
        }
        Log.d("ParamsHelper", "parseResultCode() return " + code);
        return code;
    }

    /**
     * 解析 data数据 <br>
     * data为所有命令的返回结构
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseResultData(final Bundle data) {
        dumpBundle("parseResultData()", data);
        Object object = null;
        if (null != data) {
            // A missing type marker is treated as a single Parcelable; an unrecognised marker
            // leaves the result null.
            int type = data.getInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_TYPE", ResultType.RESULT_TYPE_PARCELABLE);
            if (ResultType.RESULT_TYPE_PARCELABLE == type) {
                object = data.getParcelable("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            } else if (ResultType.RESULT_TYPE_PARCELABLE_ARRAY == type) {
                object = data.getParcelableArray("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            } else if (ResultType.RESULT_TYPE_PARCELABLE_ARRAYLIST == type) {
                object = data.getParcelableArrayList("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            } else if (ResultType.RESULT_TYPE_STRING_ARRAYLIST == type) {
                object = data.getStringArrayList("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE");
            }
        }
        // The cast is unchecked, so a stored type that differs from what the caller expects fails
        // with ClassCastException at the caller's assignment, not here.
        return (T) object;
    }

    /**
     * 将异常解析为结果代码
     */
    public static int parseErrorCode(final Exception e) {
        Log.d("Utils", "parseErrorCode(" + e + ")", e);
        int resultCode = 1;
        // A dead remote binder maps to 8 and an uninitialized client to 3; any other exception,
        // and null, becomes 1.
        if (e instanceof DeadObjectException) {
            resultCode = 8;
        } else if (e instanceof NotInitializedException) {
            resultCode = 3;
        }
        return resultCode;
    }

    /**
     * 复制Bundle
     */
    public static void copyBundle(Bundle target, Bundle source) {
        dumpBundle("copyBundle() target=", target);
        dumpBundle("copyBundle() source=", source);

        if (null != source) {
            // putAll overwrites target entries with the same key, so the order in which a command
            // copies and stamps keys decides which value wins; target must be non-null.
            target.putAll(source);
        }

        dumpBundle("copyBundle() final=", target);
    }

    /**
     * 输出Bundle数据到日志
     */
    public static void dumpBundle(String header, Bundle bundle) {
        if (null != bundle) {
            Log.d("Utils", "dumpBundle() " + header + ": bundle size=" + bundle.size());
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // 激活码不输出到日志
                Object value = "com.velreren.tv.sdk.extra.EXTRA_ACTIVATE_CODE".equals(key) ? "***" : bundle.get(key);
                Log.d("Utils", "dumpBundle() " + header + ": key[" + key + "]=" + value);
            }
        } else {
            Log.d("Utils", "dumpBundle() " + header + ": Null Bundle");
        }
    }

    /**
     * 输出Intent数据到日志
     */
    public static void dumpIntent(String header, Intent intent) {
        if (null != intent) {
            Log.d("Utils", "dumpIntent() " + header + ": action=" + intent.getAction());
            Log.d("Utils", "dumpIntent() " + header + ": categories=" + intent.getCategories());
            // Flags are logged in decimal and as a binary string so individual bits can be read.
            Log.d("Utils", "dumpIntent() " + header + ": flag=" + intent.getFlags() + "[" + Integer.toBinaryString(intent.getFlags()) + "]");
            dumpBundle(header, intent.getExtras());
        } else {
            Log.d("Utils", "dumpIntent() " + header + ": Null Intent");
        }
    }


    /*************** Commands ***************/

    /**
     * 获取Intent的命令
     */
    static final class GetIntentCommand extends Command {

        public GetIntentCommand(Context context, int type) {
            // Subtype is fixed at 20001 and data type at 30000; only the target varies.
            super(context, type, 20001, 30000);
        }

        @Override
        public Bundle process(Bundle param) {
            Bundle inner = new Bundle();

            // 初始化基础参数
            putOperationTarget(inner, getOperationTarget());
            putOperationType(inner, getOperationType());
            putOperationDataType(inner, getOperationDataType());
            // param is copied after the three operation keys are set, so an operation target, type
            // or data type in param overrides this command's own; SimpleInvokeCommand uses the
            // opposite order.
            copyBundle(inner, param);

            Bundle result = null;
            try {
                // 直接发起请求
                result = CommandExecutor.getInstance().execute(inner);
            } catch (Exception e) {
                Log.w("GetIntentCommand", "process() error!", e);
                // Executor failures become a code-only Bundle instead of propagating, so
                // executeCommands sees a nonzero code and stops the chain.
                result = createBundle(parseErrorCode(e));
            }
            return result;
        }
    }

    /**
     * 启动Activity的通用Command<br>
     * 通过AMS调用指定的Intent
     */
    static final class StartActivityCommand extends Command {

        public StartActivityCommand(Context context) {
            super(context, 10000, 20000, 30000);
        }

        @Override
        public Bundle process(Bundle bundle) {
            Context context = getContext();
            // Expects the incoming Bundle, normally the previous command's result, to carry an
            // Intent as the result value; with no type marker, parseResultData reads it as a
            // single Parcelable.
            Intent data = parseResultData(bundle);
            Log.d("Utils", "startActivity(" + data + ")");
            dumpIntent("startActivity()", data);
            // A negative flag value has the sign bit set; such flags are replaced with new-task,
            // clear-top and clear-task, while any other flags are kept unchanged.
            if (data.getFlags() >= 0) {
                data.setFlags(data.getFlags());
            } else {
                data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            context.startActivity(data);
            // Success is reported as soon as startActivity returns; an exception from it
            // propagates to executeCommands, which maps it to a code.
            return createBundle(0);
        }
    }

    /**
     * 直接执行的命令
     */
    static final class SimpleInvokeCommand extends Command {

        public SimpleInvokeCommand(Context context, int type, int subType, int operationDataType) {
            super(context, type, subType, operationDataType);
        }

        @Override
        public Bundle process(Bundle param) {
            Bundle inner = new Bundle();

            // 初始化基础参数
            copyBundle(inner, param);
            // Stamping after the copy means this command's target, type and data type override any
            // same-named keys from param.
            putOperationTarget(inner, getOperationTarget());
            putOperationType(inner, getOperationType());
            putOperationDataType(inner, getOperationDataType());

            Bundle result = null;
            try {
                // 直接发起请求
                result = CommandExecutor.getInstance().execute(inner);
            } catch (Exception e) {
                Log.w("SimpleInvokeCommand", "process() error!", e);
                result = createBundle(parseErrorCode(e));
            }
            return result;
        }
    }

    /**
     * 获取字符串列表的公用Command
     */
    static final class StringArrayListCommand extends DataListCommand<String> {

        public StringArrayListCommand(Context context) {
            super(context, 10401, 30007);
        }

        @Override
        public Bundle buildResult() {
            Bundle bundle = new Bundle();
            setResultCode(bundle, mCode);
            Log.d("ParamsHelper", "setResultDataOfArrayString(" + mList + ")");
            // Builds the string-list result directly rather than through setResultData, which
            // accepts only Parcelable lists; the marker makes parseResultData return the string
            // ArrayList.
            bundle.putInt("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_TYPE", ResultType.RESULT_TYPE_STRING_ARRAYLIST);
            bundle.putStringArrayList("com.velreren.tv.sdk.extra.EXTRA_RESULT_DATA_VALUE", mList);
            dumpBundle("setResultDataOfArrayString()", bundle);
            return bundle;
        }
    }

    /**
     * 获取列表的公用Command
     */
    static final class ParcelableDataListCommand<T extends Parcelable> extends DataListCommand<T> {

        public ParcelableDataListCommand(Context context, int type, int operationDataType) {
            super(context, type, operationDataType);
        }

        @Override
        public Bundle buildResult() {
            Bundle bundle = new Bundle();
            setResultCode(bundle, mCode);
            // mList may be null, for example after a failure on the first page; it is then stored
            // as a null value beside the code.
            setResultData(bundle, mList);
            return bundle;
        }
    }

    /**
     * 分页获取列表的公用Command
     */
    static abstract class DataListCommand<T> extends Command {

        /**
         * mCode starts at 1 so an untouched command reports failure; mList stays null until a page
         * result is taken. process fills both in before buildResult reads them.
         */
        protected int mCode = 1;
        protected ArrayList<T> mList;

        public DataListCommand(Context context, int type, int operationDataType) {
            super(context, type, 20003, operationDataType);
        }

        @Override
        public Bundle process(Bundle bundle) {
            Bundle inner = new Bundle();

            // 初始化基础参数
            copyBundle(inner, bundle);
            putOperationTarget(inner, getOperationTarget());
            putOperationType(inner, getOperationType());
            putOperationDataType(inner, getOperationDataType());

            // 分页请求开始
            int maxCount = inner.getInt("com.velreren.tv.sdk.extra.EXTRA_MAX_COUNT", -1);
            // maxCount defaults to -1 when the caller set none; it is read once, before the page
            // loop rewrites the max-count key for each page.
            int pageSize = PageConfig.getPageSize();
            Log.d("DataListCommand", "process() maxCount=" + maxCount + ", pageSize=" + pageSize);
            // Paging is used only when more items are requested than fit in one page; otherwise,
            // including when maxCount is -1, a single request is made.
            if (maxCount > pageSize) {
                // Example: maxCount 50 and pageSize 20 give ceil(2.5) = 3 pages, and pages 1 and 2
                // each ask for 20 items.
                int pageNum = (int) Math.ceil((double) maxCount / (double) pageSize);
                for (int pageNo = 0x1; pageNo <= pageNum; pageNo++) {
                    int pageMaxCount = pageSize;
                    if (pageNo == pageNum && pageNo != 1) {
                        // Continuing the example, the last page asks for the 50 - 2 * 20 = 10 items left.
                        pageMaxCount = maxCount - (pageNo - 1) * pageSize;
                    }

                    // 设置页码信息
                    putPageNo(inner, pageNo);
                    // The page size sent stays the full pageSize on every page, while the max
                    // count shrinks on the last page.
                    putPageSize(inner, pageSize);
                    putMaxCount(inner, pageMaxCount);

                    int pageCode;
                    ArrayList<T> pageData = null;
                    try {
                        Bundle pageResult = CommandExecutor.getInstance().execute(inner);
                        // These calls run inside the try, so a malformed page result is handled
                        // like an executor failure.
                        pageCode = parseResultCode(pageResult);
                        pageData = parseResultData(pageResult);
                    } catch (Exception e) {
                        Log.w("DataListCommand", "process() error!", e);
                        pageCode = parseErrorCode(e);
                    }

                    // 合并结果集和Code
                    Log.d("DataListCommand", "process() pageNo=" + pageNo + ", pageMaxCount=" + pageMaxCount + ", pageCode=" + pageCode);
                    // The first failing page ends the loop. Its code and data are kept only when
                    // no earlier page succeeded, so a later failure still returns code 0 with the
                    // pages gathered so far.
                    if (0 != pageCode) {
                        // 返回码不ok 直接退出 取第一个异常Code
                        if (null == mList) {
                            mCode = pageCode;
                            mList = pageData;
                            Log.d("DataListCommand", "process() fist one error mCode=" + mCode + ", mList=" + mList);
                        }
                        break;
                    } else if (null == mList) {
                        // The first successful page's list becomes mList itself, and later pages
                        // are appended into it.
                        mCode = pageCode;
                        mList = pageData;
                        Log.d("DataListCommand", "process() first one mCode=" + mCode + ", mList=" + mList);
                    } else if (null != pageData) {
                        // A successful page with null data adds nothing, and the check below then
                        // ends the loop.
                        mList.addAll(pageData);
                    }
                    // 如果当前页返回的结果集少于分页大小 直接退出
                    if (null == pageData || pageData.size() < pageSize) {
                        Log.d("DataListCommand", "process() reach end! pageData=" + pageData);
                        break;
                    }
                }
            } else {
                // 只查询一页数据
                putPageNo(inner, 0x1);
                // In the single-request case the page size sent is maxCount itself, so it is -1
                // when no max count was given; the max-count key keeps the caller's value.
                putPageSize(inner, maxCount);
                int pageCode;
                ArrayList<T> pageData = null;
                try {
                    Bundle pageResult = CommandExecutor.getInstance().execute(inner);
                    pageCode = parseResultCode(pageResult);
                    pageData = parseResultData(pageResult);
                } catch (Exception e) {
                    Log.w("DataListCommand", "process() error!", e);
                    pageCode = parseErrorCode(e);
                }
                Log.d("DataListCommand", "process() once pageCode=" + pageCode + ", pageData=" + pageData);
                // Here the page's code and data are taken as they are, whether the request
                // succeeded or failed.
                mCode = pageCode;
                mList = pageData;
            }
            Log.d("DataListCommand", "process() mCode=" + mCode + ", mList=" + mList);
            // Each subclass turns mCode and mList into the result Bundle in its own format.
            return buildResult();
        }

        abstract public Bundle buildResult();
    }

    /**
     * 获取列表的公用Command
     */
    static abstract class SimpleDataListCommand<T> extends Command {

        protected int mCode = 1;
        protected ArrayList<T> mList;

        public SimpleDataListCommand(Context context, int type, int subType) {
            super(context, 10601, 20003, 30011);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle process(Bundle bundle) {
            Bundle inner = new Bundle();

            // 初始化基础参数
            copyBundle(inner, bundle);
            putOperationTarget(inner, getOperationTarget());
            putOperationType(inner, getOperationType());
            putOperationDataType(inner, getOperationDataType());

            // 发起请求
            try {
                // Makes exactly one request with no paging; on any exception the list is reset to
                // null and the mapped code is kept.
                Bundle pageResult = CommandExecutor.getInstance().execute(inner);
                mCode = parseResultCode(pageResult);
                mList = parseResultData(pageResult);
            } catch (Exception e) {
                Log.w("SimpleDataListCommand", "process() error!", e);
                mCode = parseErrorCode(e);
                mList = null;
            }
            Log.d("SimpleDataListCommand", "process() mCode=" + mCode + ", mList=" + mList);
            return buildResult();
        }

        abstract public Bundle buildResult();
    }

    /**
     * 获取Parcelable列表的Command
     */
    static final class ParcelableResultListCommand<T extends Parcelable> extends SimpleDataListCommand<T> {

        public ParcelableResultListCommand(Context context) {
            super(context, 10601, 30011);
        }

        @Override
        public Bundle buildResult() {
            // Packs the single-request result as a parcelable ArrayList with its code, the same
            // shape ParcelableDataListCommand produces.
            Bundle bundle = new Bundle();
            setResultCode(bundle, mCode);
            setResultData(bundle, mList);
            return bundle;
        }
    }
}
