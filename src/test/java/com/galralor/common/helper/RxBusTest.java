/*
 * Checks three things about RxBus. Events posted from a background thread reach String subscribers
 * on the main looper. An exception in a handler goes to that subscriber's error callback without
 * ending its subscription. unRegisterSubscribe disposes only that subscriber's subscription.
 */
package com.galralor.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    private final List<String> received = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    private void subscribe(Object subscriber, String name) {
        // The subscription is stored under the subscriber object, which is the key
        // unRegisterSubscribe later uses to dispose it.
        RxBus.getInstance().addDisposable(subscriber, RxBus.getInstance().registerSubscribe(String.class, event -> {
            threads.add(Thread.currentThread());
            if (event.equals("boom")) {
                throw new IllegalStateException(event);
            }
            received.add(name + ":" + event);
        }, throwable -> received.add(name + " failed:" + throwable.getMessage())));
    }

    @Test
    public void postFromAnyThreadIsDeliveredOnTheMainThreadAndDisposedPerSubscriber() throws Exception {
        Object first = new Object();
        Object second = new Object();
        subscribe(first, "first");
        subscribe(second, "second");

        Thread poster = new Thread(() -> {
            RxBus.getInstance().post("boom");
            RxBus.getInstance().post("a");
            RxBus.getInstance().post(42);
        });
        poster.start();
        // join ensures all three posts have been made before the main looper is idled, and idle
        // then runs the queued deliveries.
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();

        // A failing event reaches onError and the subscription goes on; other types are not delivered.
        Collections.sort(received);
        // The list is sorted first, since the order in which the two subscribers are called is not
        // fixed; the Integer 42 appears nowhere.
        assertEquals(List.of("first failed:boom", "first:a", "second failed:boom", "second:a"), received);
        for (Thread thread : threads) {
            assertTrue(thread == Looper.getMainLooper().getThread());
        }

        received.clear();
        RxBus.getInstance().unRegisterSubscribe(first);
        RxBus.getInstance().post("b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("second:b"), received);
        // Leaves the process-wide bus with no subscriber from this test.
        RxBus.getInstance().unRegisterSubscribe(second);
    }
}
