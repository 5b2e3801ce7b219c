package com.selnelor.dtv.book;

import java.util.List;

/**
 * Books tasks (record, play, hint, standby, power on) and finds their conflicts.
 */
public abstract class BookManager {
    /**
     * Add a task.
     *
     * @param task the task; its start must not be in the past.
     * @return id of the added task, or negative failure code (-2 if the task is invalid).
     */
    public abstract int addTask(BookTask task);

    /**
     * Delete all tasks.
     *
     * @return 0 on success, -1 on failure.
     */
    public abstract int clearAllTasks();

    /**
     * Create an empty task, to fill and then add.
     *
     * @return the new task.
     */
    public abstract BookTask createTask();

    /**
     * Delete a task.
     *
     * @param task the task, with its id.
     * @return 0 on success or negative failure code (-2 if the task is invalid).
     */
    public abstract int deleteTask(BookTask task);

    /**
     * Find the tasks that conflict with a task.
     *
     * @param task the task to check.
     * @return the conflicting tasks, or null if there are none or the task is invalid.
     */
    public abstract List<BookTask> findConflictTasks(BookTask task);

    /**
     * Get all tasks.
     *
     * @return the tasks, or null if there are none.
     */
    public abstract List<BookTask> getAllTasks();

    /**
     * Get the next task to run.
     *
     * @return the task, or null if there is none.
     */
    public abstract BookTask getComingTask();

    /**
     * Get a task by id.
     *
     * @param id id of the task.
     * @return the task, or null if not found.
     */
    public abstract BookTask getTaskByID(int id);

    /**
     * Update a task.
     *
     * @param task the task, with its id.
     * @return 0 on success or negative failure code (-2 if the task is invalid).
     */
    public abstract int updateTask(BookTask task);
}
