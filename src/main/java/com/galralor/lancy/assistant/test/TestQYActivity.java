/*
 * Debug screen that drives a QiyiClient. It connects the client at creation, fetches search
 * suggestions and a media search result on button clicks, and plays one of the found media items
 * when a digit key is pressed. Each request runs in an Observable subscribed on the io scheduler,
 * and its Disposable is kept in mCompositeDisposable until onDestroy disposes it. The media search
 * stores its result in mMediaList, which onKeyDown reads later, so digit keys do nothing until a
 * search has delivered a list.
 */
package com.galralor.lancy.assistant.test;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;
import com.velreren.tv.client.ConnectionListener;
import com.velreren.tv.client.QiyiClient;
import com.velreren.tv.client.Result;
import com.velreren.tv.client.data.Media;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class TestQYActivity extends AppCompatActivity {

    private static final String TAG = TestQYActivity.class.getSimpleName();

    private Context mContext = this;

    private CompositeDisposable mCompositeDisposable;

    private QiyiClient mQiyiClient;

    /**
     * Volatile because two threads touch it. The search subscriber writes it on an io thread,
     * since no observeOn is applied, and onKeyDown reads it on the main thread.
     */
    private volatile List<Media> mMediaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_qy);

        ButterKnife.bind(this);

        // Created here because both click handlers add to it.
        mCompositeDisposable = new CompositeDisposable();

        initQiyiClient();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops results from reaching this activity after it is gone. A
        // CompositeDisposable that is already disposed also disposes anything added to it later.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    private void initQiyiClient() {
        mQiyiClient = QiyiClient.instance();
        mQiyiClient.initialize(mContext,
                getString(R.string.config_qiyiSignature),
                getString(R.string.config_qiyiPackageName));
        // The listener is set before connect() so that connection and auth callbacks reach the
        // log.
        mQiyiClient.setListener(new ConnectionListener() {
            @Override
            public void onConnected() {
                LogUtils.info(TAG, "QiyiClient onConnected");
            }

            @Override
            public void onAuthSuccess() {
                LogUtils.info(TAG, "QiyiClient onAuthSuccess");
            }

            @Override
            public void onDisconnected() {
                LogUtils.warn(TAG, "QiyiClient onDisconnected");
            }

            @Override
            public void onError(int code) {
                LogUtils.warn(TAG, "QiyiClient onError, code = " + code);
            }
        });
        mQiyiClient.connect();
    }

    @OnClick(R.id.btn_getSearchSuggestion)
    void getSearchSuggestion() {
        if (mQiyiClient != null) {
            // The block runs on an io thread. Any exception thrown inside it, including a failed
            // cast of result.data, goes to the throwable consumer instead of crashing the app.
            mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<List<String>>() {
                @Override
                public void subscribe(ObservableEmitter<List<String>> emitter) {
                    Result result = mQiyiClient.getSearchSuggestion("复仇者");

                    // When the client returns null, nothing is emitted and neither consumer is
                    // called.
                    if (result != null) {

                        int code = result.code;
                        LogUtils.debug(TAG, "Suggestion code = " + code);

                        List<String> list = (List<String>) result.data;
                        LogUtils.debug(TAG, "Suggestion data = " + list);

                        // Null data becomes an empty list, because RxJava's onNext rejects null.
                        emitter.onNext(list == null ? Collections.emptyList() : list);

                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe(strings -> LogUtils.debugCollections(TAG, "Suggestion list", strings),
                               throwable -> LogUtils.warn(TAG, "Suggestion request failed: " + throwable)));
        }
    }

    @OnClick(R.id.btn_getSearchMediaList)
    void getSearchMediaList() {
        mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<List<Media>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Media>> emitter) {
                Result result = mQiyiClient.getSearchMediaList("情满四合院", -1, 20);

                if (result != null) {

                    int code = result.code;
                    LogUtils.debug(TAG, "Media code = " + code);

                    List<Media> list = (List<Media>) result.data;
                    LogUtils.debug(TAG, "Media data = " + list);

                    emitter.onNext(list == null ? Collections.emptyList() : list);

                }
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(list -> {
                               // Each emission replaces the whole list, so digit keys always index
                               // the latest search result.
                               mMediaList = list;
                               for (Media media : mMediaList) {
                                   // Types other than 1, 2 and 3 are logged with an empty label.
                                   LogUtils.debug(TAG, "Media, Name: " + media.getName());
                                   // media type: 1 = video, 2 = album, 3 = playlist
                                   LogUtils.debug(TAG, "Type: " + (
                                           media.getType() == 2 ? "ALBUM" :
                                           media.getType() == 3 ? "PLAYLIST" :
                                           media.getType() == 1 ? "VIDEO" : ""
                                   ));
                                   LogUtils.debug(TAG, "Media, PicUrl: " + media.getPicUrl());
                               }

                           }, throwable -> throwable.printStackTrace())
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                // Digit keycodes are consecutive, so subtracting KEYCODE_0 gives the digit.
                // KEYCODE_3 gives pos 3, which is the fourth media item.
                int pos = keyCode - KeyEvent.KEYCODE_0;
                // With a two-item list, key 5 gives pos 5, which fails the size check, so nothing
                // is played.
                if (mMediaList != null && pos < mMediaList.size()) {
                    mQiyiClient.playMedia(mMediaList.get(pos));
                }
                break;
        }

        // Every key, digits included, is still passed on to the superclass.
        return super.onKeyDown(keyCode, event);
    }
}
