package com.velreren.tv.client.command;

/**
 * The TV video app's list page size: a longer list is fetched page by page.
 */
final class PageConfig {

    private PageConfig() {
    }

    static int getPageSize() {
        return 20;
    }
}
