/*
 * Validates booking tasks and forwards them to a BookCommandExecutor, acting as the local
 * implementation of BookManager. Each call that changes tasks or checks for conflicts first runs
 * isParameterValid. That method applies the field checks in unvalidParameter, then rejects start
 * times earlier than the time from LocalTimeManager. A rejected task returns -2 or null without
 * reaching the executor. Read calls (all tasks, coming task, task by id) pass straight through,
 * and createTask hands out a fresh LocalBookTask for callers to fill in.
 */
package com.huawei.dtv.book;

import android.util.Log;

import com.selnelor.dtv.book.BookManager;
import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.commandexecutor.BookCommandExecutor;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocalBookManager extends BookManager {
    private static final String TAG = "LocalBookManager";
    /**
     * Returned by addTask, deleteTask and updateTask when the task fails the checks here, so
     * callers can tell a rejected argument apart from whatever the executor returns.
     */
    private static int INVALID_PARAMETER_VALUE = -2;

    private TimeManager mTimeManager = null;
    private BookCommandExecutor mBookCommandExecutor = null;

    /**
     * Builds its own time source and executor once; every later call shares these two instances.
     */
    public LocalBookManager(){
        Log.v(TAG, "LocalBookManager()");
        mTimeManager = new LocalTimeManager();
        mBookCommandExecutor = new BookCommandExecutor();
    }

    @Override
    public int addTask(BookTask task){
        int ret = INVALID_PARAMETER_VALUE;
        if (isParameterValid(task)) {
            logTask("addTask", task);
            ret = mBookCommandExecutor.bookAddTask(task);
        }
        Log.v(TAG, "addTask:ret = " + ret);
        return ret;
    }

    @Override
    public int clearAllTasks(){
        int ret = mBookCommandExecutor.bookClearAllTasks();
        Log.v(TAG, "clearAllTasks:ret = " + ret);
        return ret;
    }

    @Override
    public BookTask createTask(){
        Log.v(TAG, "createTask()");
        return new LocalBookTask();
    }

    @Override
    public int deleteTask(BookTask task){
        int ret = INVALID_PARAMETER_VALUE;
        if ((null == task) || (task.getId() < 0)) {
            Log.v(TAG, "deleteTask:ret = " + ret);
            return ret;
        }
        logTask("deleteTask", task);
        ret = mBookCommandExecutor.bookDeleteTask(task);
        Log.v(TAG, "deleteTask:ret = " + ret);
        return ret;
    }

    @Override
    public List<BookTask> findConflictTasks(BookTask task){
        List<BookTask> ret = null;
        if (isParameterValid(task)) {
            logTask("findConflictTasks", task);
            ret = mBookCommandExecutor.bookFindConflictTasks(task);
        }
        return ret;
    }

    @Override
    public List<BookTask> getAllTasks(){
        Log.v(TAG, "getAllTasks()");
        return mBookCommandExecutor.bookGetAllTasks();
    }

    @Override
    public BookTask getComingTask(){
        Log.v(TAG, "getComingTask()");
        return mBookCommandExecutor.bookGetComingTask();
    }

    @Override
    public BookTask getTaskByID(int id){
        BookTask ret = null;
        Log.v(TAG, "getTaskByID(id = " + id + ")");
        // Negative ids return null without calling the executor.
        if (id < 0) {
            return ret;
        }
        ret = mBookCommandExecutor.bookGetTaskById(id);
        return ret;
    }

    @Override
    public int updateTask(BookTask task){
        int ret = INVALID_PARAMETER_VALUE;
        if ((!isParameterValid(task)) || (task.getId() < 0)) {
            Log.v(TAG, "updateCycleTask:ret = " + ret);
            return ret;
        }
        logTask("updateTask", task);
        ret = mBookCommandExecutor.bookUpdateTask(task);
        Log.v(TAG, "updateCycleTask:ret = " + ret);
        return ret;
    }

    private void logTask(String tag, BookTask task) {
        Log.v(TAG, tag + "(task:ID = " + task.getId() + ",name = "
                + task.getName() + "channelID = " + task.getChannelId()
                + ",eventID = " + task.getEventId() + ")");
    }

    /**
     * Returns true when the task must be rejected: null, a negative duration, event id or channel
     * id, a null or UNKNOW cycle or type, or no start time in either Date or Calendar form. Checks
     * stop at the first failure, so only that one is logged.
     */
    private boolean unvalidParameter(BookTask task) {
        if (null == task) {
            Log.e(TAG, "Task is null.");
            return true;
        }
        if (task.getDuration() < 0) {
            Log.e(TAG, "Task duration < 0. duration = " + task.getDuration());
            return true;
        }

        if (task.getEventId() < 0) {
            Log.e(TAG, "Task getEventId < 0. getEventId = " + task.getEventId());
            return true;
        }

        if (task.getChannelId() < 0) {
            Log.e(TAG, "Task getChannelId < 0. getChannelId = " + task.getChannelId());
            return true;
        }
        if ((null == task.getCycle()) || (task.getCycle() == EnTaskCycle.UNKNOW)) {
            Log.e(TAG, "Task getCycle type error");
            return true;
        }

        if ((null == task.getType()) || task.getType() == EnTaskType.UNKNOW) {
            Log.e(TAG, "Task getType type error");
            return true;
        }

        if ((null == task.getStartDate()) && (null == task.getStartDateCalendar())) {
            Log.e(TAG, "getStartDate and getStartDateCalendar cannot be null in the same time.");
            return true;
        }
        return false;
    }

    /**
     * Passing unvalidParameter guarantees that at least one of the two start forms is set, which
     * the else branch relies on when it calls getStartDate.
     */
    private boolean isParameterValid(BookTask task) {
        if (unvalidParameter(task)) {
            return false;
        }
        Calendar currentCal = mTimeManager.getCalendarTime();
        // Without a current time the start cannot be compared, so the task is accepted.
        if (null == currentCal) {
            return true;
        }

        // The Calendar form takes precedence; the Date form is checked only when no Calendar is
        // set.
        if (null != task.getStartDateCalendar()) {
            // compareTo orders by instant, so a start one second before now is rejected while a
            // start exactly equal to now passes.
            if (task.getStartDateCalendar().compareTo(currentCal) < 0) {
                // Calendar.MONTH is zero-based, hence the plus one in both log lines.
                Log.e(TAG, String.format(Locale.ROOT, "Current time : %d-%d-%d %02d:%02d:%02d",
                        currentCal.get(Calendar.YEAR),
                        currentCal.get(Calendar.MONTH) + 1,
                        currentCal.get(Calendar.DAY_OF_MONTH),
                        currentCal.get(Calendar.HOUR_OF_DAY),
                        currentCal.get(Calendar.MINUTE),
                        currentCal.get(Calendar.SECOND)));

                Log.e(TAG, String.format(Locale.ROOT, "To book time : %d-%d-%d %02d:%02d:%02d",
                        task.getStartDateCalendar().get(Calendar.YEAR),
                        task.getStartDateCalendar().get(Calendar.MONTH) + 1,
                        task.getStartDateCalendar().get(Calendar.DAY_OF_MONTH),
                        task.getStartDateCalendar().get(Calendar.HOUR_OF_DAY),
                        task.getStartDateCalendar().get(Calendar.MINUTE),
                        task.getStartDateCalendar().get(Calendar.SECOND)));
                Log.e(TAG, "Book time invalid.");
                return false;
            }
        } else {
            Date dateCurrent = mTimeManager.getTime();
            // If the time source has no Date either, the task is accepted without a time check.
            if (null != dateCurrent) {
                // Shift the current time back by the time zone offset
                dateCurrent.setTime(dateCurrent.getTime() - (mTimeManager.getTimeZone() * 1000L));
                // getTimeZone is scaled by 1000 into milliseconds, so a value of 3600 moves the
                // reference one hour earlier; a start exactly at the shifted time is accepted
                // because before is strict.
                if (task.getStartDate().before(dateCurrent)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Log.e(TAG, "Current time ." + sdf.format(dateCurrent));
                    Log.e(TAG, "To book time ." + sdf.format(task.getStartDate()));
                    Log.e(TAG, "Book time invalid.");
                    return false;
                }
            }
        }
        return true;
    }
}
