/*
 * Holds the names used to build and query the common database: its file name, its schema version,
 * and one nested class per table with that table's name and column names.
 */
package com.galralor.lancy.assistant.db;

public class DBConstants {
    public static final String COMMON_DB_NAME = "common.db";
    /**
     * Raising this value makes CommonDbOpenHelper.onUpgrade drop and recreate every table the next
     * time the database is opened.
     */
    public static final int COMMON_DB_BASE_VERSION = 3;

    public static final class REMOTE_USER_TABLE {
        public static final String TABLE_NAME = "remote_user";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_NICK_NAME = "nick_name";
        public static final String COLUMN_AVATAR_URL = "avatar_url";
    }

    /**
     * CommonDBManager.saveOrUpdateRemoteClient matches rows in this table by ip.
     */
    public static final class REMOTE_CLIENT_TABLE {
        public static final String TABLE_NAME = "remote_client";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_IP = "ip";
        public static final String COLUMN_PORT = "port";
        public static final String COLUMN_NICK_NAME = "nick_name";
    }

    /**
     * Rows in this table are matched by open_id when saving and deleting.
     */
    public static final class APPLET_REMOTE_CLIENT_TABLE {
        public static final String TABLE_NAME = "applet_remote_client";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_OPENID = "open_id";
        public static final String COLUMN_NICK_NAME = "nick_name";
        public static final String COLUMN_AVATAR_URL = "avatar_url";
    }
}
