package com.velreren.tv.client.feature.favorite;

import com.velreren.tv.client.Result;
import com.velreren.tv.client.data.Media;

import java.util.List;

/**
 * The favourites of the TV video app. The int methods return the result code, 0 = OK.
 */
public interface FavoriteManager {

    void setOnFavoriteChangedListener(OnFavoriteChangedListener l);

    void start();

    void stop();

    boolean isRunning();

    int clearFavorite();

    int clearAnonymousFavorite();

    int deleteFavorite(Media media);

    int deleteAnonymousFavorite(Media media);

    Result<List<Media>> getFavoriteList(int pageSize);
}
