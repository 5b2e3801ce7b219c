/*
 * Manages booked tasks by sending numbered commands through the inherited invokeex and
 * excuteCommand, then turning the reply parcels into LocalBookTask objects. Each request starts
 * with the interface token and a command code. Each reply starts with a status int, and only a
 * status of 0 is followed by data. bookWriteTaskData and bookInitData fix the field order of a
 * task in both directions, and start times are converted with the instance's TimeCommandExecutor.
 * Listing and coming-task lookups query task types 0 to 4 one at a time.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.EnNetworkType;
import com.huawei.dtv.book.LocalBookTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BookCommandExecutor extends CommandExecutor {
    /**
     * Command codes are written as the first int after the interface token and must match the
     * codes the service side dispatches on.
     */
    private static final int CMD_BOOK_FIND_CONFLICT_BOOKS = 1796;
    private static final int CMD_BOOK_ADD_BOOK = 1797;
    private static final int CMD_BOOK_UPDATE_BOOK = 1798;
    private static final int CMD_BOOK_DELETE_BOOK_BY_ROW_ID = 1799;
    private static final int CMD_BOOK_DELETE_BOOK_BY_PROG = 1800;
    private static final int CMD_BOOK_CLEAR_ALL_BOOKS = 1801;
    private static final int CMD_BOOK_GET_COMING_BOOK = 1802;
    private static final int CMD_BOOK_GET_NUM = 1793;
    private static final int CMD_BOOK_GET_BOOK_BY_ROW_ID = 1794;
    private static final int CMD_BOOK_GET_BOOK_BY_TYPE = 1795;
    /**
     * Supplies time-zone, daylight and seconds-to-date conversions for task start times in both
     * directions.
     */
    private TimeCommandExecutor mTimeCommandExecutor = new TimeCommandExecutor();

    /**
     * Results are joined in type order 0 to 4. When nothing is found the method returns null, not
     * an empty list, so callers must check for null.
     */
    public List<BookTask> bookGetAllTasks() {
        Log.d("HiDtvMediaPlayer", "getAllTasks()");
        List<BookTask> tasks = new ArrayList();
        tasks.addAll(bookGetTasksByType(0));
        tasks.addAll(bookGetTasksByType(1));
        tasks.addAll(bookGetTasksByType(2));
        tasks.addAll(bookGetTasksByType(3));
        tasks.addAll(bookGetTasksByType(4));
        if (tasks.size() == 0) {
            tasks = null;
        }
        return tasks;
    }

    public int bookClearAllTasks() {
        Log.d("HiDtvMediaPlayer", "clearAllTasks()");
        return excuteCommand(CMD_BOOK_CLEAR_ALL_BOOKS);
    }

    public int bookAddTask(BookTask task) {
        if (task == null) {
            return -1;
        }
        int ret;
        Log.d("HiDtvMediaPlayer", "addTask(" + task.getId() + ")");
        Parcel p = Parcel.obtain();
        Parcel r = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_BOOK_ADD_BOOK);
        bookWriteTaskData(p, task);
        invokeex(p, r);
        ret = r.readInt();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        // On status 0 the reply carries a second int that replaces the status as the return value;
        // a nonzero status is returned as is.
        if (ret == 0) {
            ret = r.readInt();
        }
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        p.recycle();
        r.recycle();
        return ret;
    }

    public int bookDeleteTask(BookTask task) {
        if (task == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "deleteTask(" + task.getId() + ")");
        // Deletion is keyed only by the task's row id; the other fields are not sent.
        return excuteCommand(CMD_BOOK_DELETE_BOOK_BY_ROW_ID, task.getId());
    }

    public BookTask bookGetTaskById(int id) {
        int ret;
        Log.d("HiDtvMediaPlayer", "getTaskById(" + id + ")");
        BookTask task = null;
        Parcel p = Parcel.obtain();
        Parcel r = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_BOOK_GET_BOOK_BY_ROW_ID);
        p.writeInt(id);
        invokeex(p, r);
        ret = r.readInt();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        // A nonzero status returns null; otherwise the task fields follow the status directly in
        // the reply.
        if (ret == 0) {
            task = new LocalBookTask();
            bookInitData((LocalBookTask) task, r);
        }
        p.recycle();
        r.recycle();
        return task;
    }

    public int bookUpdateTask(BookTask task) {
        if (task == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "updateTask(" + task.getId() + ")");
        int ret;
        Parcel p = Parcel.obtain();
        Parcel r = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_BOOK_UPDATE_BOOK);
        bookWriteTaskData(p, task);
        invokeex(p, r);
        // Unlike bookAddTask, only the status is read and returned.
        ret = r.readInt();
        Log.d("HiDtvMediaPlayer", "ret =" + ret);
        p.recycle();
        r.recycle();
        return ret;
    }

    public BookTask bookGetComingTask() {
        Log.d("HiDtvMediaPlayer", "getComingTask()");
        BookTask task = null;
        int minInterval = Integer.MAX_VALUE;
        // Asks for the next coming task of each type 0 to 4 and keeps the one whose interval, the
        // int right after the status, is smallest. For example, intervals of 300 for type 1 and
        // 120 for type 3 return type 3's task; if all five fail, null is returned.
        for (int i = 0; i < 5; i++) {
            int ret;
            LocalBookTask localTask;
            Parcel p = Parcel.obtain();
            Parcel r = Parcel.obtain();
            p.writeInterfaceToken("hisi.dtv.IDTVService");
            p.writeInt(CMD_BOOK_GET_COMING_BOOK);
            p.writeInt(i);
            invokeex(p, r);
            ret = r.readInt();
            Log.d("HiDtvMediaPlayer", "ret = " + ret);
            if (ret == 0) {
                ret = r.readInt();
                Log.d("HiDtvMediaPlayer", "tmpInterval = " + ret);
                localTask = new LocalBookTask();
                bookInitData(localTask, r);
                // The comparison is strict, so on equal intervals the lower type number wins.
                if (ret < minInterval) {
                    Log.d("HiDtvMediaPlayer", "u32IntervalSecond = " + minInterval);
                    minInterval = ret;
                    task = localTask;
                }
            }
            p.recycle();
            r.recycle();
        }
        return task;
    }

    public List<BookTask> bookFindConflictTasks(BookTask task) {
        int ret;
        int num;
        Log.d("HiDtvMediaPlayer", "findConflictTasks()");
        List<BookTask> conflictingTasks = null;
        Parcel p = Parcel.obtain();
        Parcel r = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_BOOK_FIND_CONFLICT_BOOKS);
        bookWriteTaskData(p, task);
        invokeex(p, r);
        ret = r.readInt();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        // The reply holds a count and then that many row ids. A nonzero status or a count of 0
        // returns null.
        if (ret == 0) {
            num = r.readInt();
            Log.d("HiDtvMediaPlayer", "num = " + num);
            if (num > 0) {
                conflictingTasks = new ArrayList();
                for (int i = 0; i < num; i++) {
                    BookTask tempTask = new LocalBookTask();
                    ret = r.readInt();
                    // Each id is looked up with its own round trip, and a failed lookup adds a
                    // null entry to the list.
                    conflictingTasks.add(bookGetTaskById(ret));
                }
            }
        }
        p.recycle();
        r.recycle();
        return conflictingTasks;
    }

    /**
     * Reads one task in the fixed reply order; every read moves the parcel position, so the order
     * must stay in step with the service's layout.
     */
    private void bookInitData(LocalBookTask localtask, Parcel r) {
        int id = r.readInt();
        localtask.setId(id);
        Log.d("HiDtvMediaPlayer", "id = " + id);
        int channelId = r.readInt();
        localtask.setChannelId(channelId);
        Log.d("HiDtvMediaPlayer", "channelId = " + channelId);
        // Read and discarded only to move past fields that this class does not use.
        r.readInt();
        r.readInt();
        id = r.readInt();
        localtask.setType(EnTaskType.valueOf(id));
        Log.d("HiDtvMediaPlayer", "type = " + EnTaskType.valueOf(id));
        id = r.readInt();
        localtask.setCycle(EnTaskCycle.valueOf(id));
        Log.d("HiDtvMediaPlayer", "cycle = " + EnTaskCycle.valueOf(id));
        r.readInt();
        id = r.readInt();
        localtask.setEventId(id);
        Log.d("HiDtvMediaPlayer", "eventId = " + id);
        id = r.readInt();
        // The zone value is multiplied by 60 and the daylight value by 3600, then summed; for
        // example, zone 480 and daylight 1 give 28800 + 3600 = 32400 for timeConvertTimeZone.
        int temp2 = this.mTimeCommandExecutor.timeGetDtvTimeZone() * 60;
        int temp3 = this.mTimeCommandExecutor.timeGetDtvDaylight() * 3600;
        Calendar startTimeCalendar = Calendar.getInstance(this.mTimeCommandExecutor.timeConvertTimeZone(temp2 + temp3));
        // The int seconds are widened to long before being multiplied by 1000, which avoids int
        // overflow.
        startTimeCalendar.setTimeInMillis(((long) id) * 1000);
        localtask.setStartDateCalendar(startTimeCalendar);
        Date startDate = this.mTimeCommandExecutor.timeSecondToDate(id, false);
        localtask.setStartDate(startDate);
        Log.d("HiDtvMediaPlayer", "startDate = " + startDate.toString());
        Log.d("HiDtvMediaPlayer", "startTime = " + id);
        id = r.readInt();
        localtask.setDuration(id);
        Log.d("HiDtvMediaPlayer", "durations = " + id);
        String name = r.readString();
        localtask.setName(name);
        Log.d("HiDtvMediaPlayer", "name = " + name);
        // Another discarded field, read only to reach lcn, program name and signal type.
        r.readInt();
        localtask.setLcn(r.readInt());
        localtask.setProgName(r.readString());
        localtask.setSignalType(EnNetworkType.valueOf(r.readInt()));
        Log.d("HiDtvMediaPlayer",
                "book lcn = " + localtask.getLcn() + "prog name = " + localtask.getProgName() + " networkType = "
                        + localtask.getSignalType());
        // Every task read from the service is marked enabled.
        localtask.setEnable(true);
    }

    private void bookWriteTaskData(Parcel p, BookTask task) {
        p.writeInt(task.getId());
        Log.v("HiDtvMediaPlayer", "task.getId() = " + task.getId());
        p.writeInt(task.getChannelId());
        Log.v("HiDtvMediaPlayer", "task.getChannelId() = " + task.getChannelId());
        // The fourth int is 1 for tasks adjusted by event, 3 for STANDBY, POWERON and HINT types,
        // and 0 otherwise.
        p.writeInt(0);
        if (task.isAdjustByEvent()) {
            p.writeInt(1);
        } else if (task.getType() == EnTaskType.STANDBY
                || task.getType() == EnTaskType.POWERON
                || task.getType() == EnTaskType.HINT) {
            p.writeInt(3);
        } else {
            p.writeInt(0);
        }
        // Type and cycle are sent as enum ordinals, so reordering those enums changes the values
        // sent.
        p.writeInt(task.getType().ordinal());
        Log.v("HiDtvMediaPlayer", "task.getType() = " + task.getType().ordinal());
        p.writeInt(task.getCycle().ordinal());
        Log.v("HiDtvMediaPlayer", "task.getCycle() = " + task.getCycle().ordinal());
        Date startDate = task.getStartDate();
        int temp1 = 0;
        int temp2 = 0;
        Calendar startCalendar = task.getStartDateCalendar();
        if (startCalendar != null) {
            if (startCalendar != null) {
                temp1 = (int) (startCalendar.getTimeInMillis() / 1000);
            }
            // Field 7 is Calendar.DAY_OF_WEEK, running from 1 for Sunday to 7 for Saturday.
            temp2 = startCalendar.get(7);
        } else {
            // Without a calendar, the start Date is converted to seconds and its weekday is taken
            // from a default-zone Calendar.
            temp1 = this.mTimeCommandExecutor.timeDateToSecond(task.getStartDate(), true);
            Calendar c = Calendar.getInstance();
            c.setTime(startDate);
            temp2 = c.get(7);
        }
        // Turns the weekday into a one-bit mask: Sunday gives 1, Wednesday (4) gives 8 and
        // Saturday gives 64.
        p.writeInt(1 << (temp2 - 1));
        p.writeInt(task.getEventId());
        Log.v("HiDtvMediaPlayer", "task.getEventId() = " + task.getEventId());
        p.writeInt(temp1);
        Log.d("HiDtvMediaPlayer", "startTimeSecond = " + temp1);
        p.writeInt(task.getDuration());
        Log.v("HiDtvMediaPlayer", "task.getDuration() = " + task.getDuration());
        p.writeString(task.getName());
        Log.v("HiDtvMediaPlayer", "task.getName() = " + task.getName());
        p.writeInt(0);
    }

    /**
     * Sends the type followed by 0 and 1000, then reads a count and that many tasks. On a nonzero
     * status it returns an empty list, never null.
     */
    private List<BookTask> bookGetTasksByType(int type) {
        Log.d("HiDtvMediaPlayer", "bookGetTasksByType() : " + type);
        List<BookTask> tasksByType = new ArrayList();
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_BOOK_GET_BOOK_BY_TYPE);
        p.writeInt(type);
        p.writeInt(0);
        p.writeInt(1000);
        Parcel r = Parcel.obtain();
        invokeex(p, r);
        if (r.readInt() == 0) {
            int num = r.readInt();
            Log.d("HiDtvMediaPlayer", "num = " + num);
            if (num > 0) {
                for (int i = 0; i < num; i++) {
                    LocalBookTask tempTask = new LocalBookTask();
                    bookInitData(tempTask, r);
                    tasksByType.add(tempTask);
                }
            }
        }
        p.recycle();
        r.recycle();
        return tasksByType;
    }
}
