package cn.jpush.android.api;

import android.app.Activity;

/** JPush stand-in (a remote push service that can't be reached here): the activity base the push SDK counts launches with; nothing is counted here. */
public class InstrumentedActivity extends Activity {
}
