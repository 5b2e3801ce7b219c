package com.selnelor.dtv.book;

import java.util.List;

/**
 * Books tasks (record, play, hint, standby, power on) and finds their conflicts.
 */
public abstract class BookManager {
    /** Adds task. */
    public abstract int addTask(BookTask task);

    /** Clears all tasks. */
    public abstract int clearAllTasks();

    /** Creates task. */
    public abstract BookTask createTask();

    /** Deletes task. */
    public abstract int deleteTask(BookTask task);

    /** Finds conflict tasks. */
    public abstract List<BookTask> findConflictTasks(BookTask task);

    /** Gets all tasks. */
    public abstract List<BookTask> getAllTasks();

    /** Gets the next task to run. */
    public abstract BookTask getComingTask();

    /** Gets the task by id. */
    public abstract BookTask getTaskByID(int id);

    /** Updates task. */
    public abstract int updateTask(BookTask task);
}
