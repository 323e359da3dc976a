package com.solvavel.ensource_lasco;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.activity.AddLeadLevelOneDynamicActivity;
import com.solvavel.e2e.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AddLeadTest extends AppTest {

    @Test
    public void explore() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        loginAs(AGENT, AGENT_PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        touch(home.findViewById(R.id.addlead));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        AddLeadLevelOneDynamicActivity add = Robolectric.buildActivity(AddLeadLevelOneDynamicActivity.class, intent).setup().get();
        Spinner groups = add.findViewById(R.id.levelOneProductGroupSpinner);
        Spinner products = add.findViewById(R.id.levelOneProductSpinner);
        Spinner subs = add.findViewById(R.id.levelOneSubProductSpinner);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 1);
        System.out.println("XX groups " + groups.getAdapter().getCount());
        groups.setSelection(1);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() > 1);
        System.out.println("XX products " + products.getAdapter().getCount());
        final android.widget.AdapterView.OnItemSelectedListener l0 = products.getOnItemSelectedListener();
        final int[] n = {0};
        products.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> p, View v, int pos, long id) { if (++n[0] < 6) new Throwable("DEBUGSEL " + pos).printStackTrace(System.out); if (n[0] > 8) throw new IllegalStateException("loop"); l0.onItemSelected(p, v, pos, id); }
            public void onNothingSelected(android.widget.AdapterView<?> p) { l0.onNothingSelected(p); }
        });
        products.setSelection(1);
        waitFor(() -> subs.getAdapter() != null && subs.getAdapter().getCount() > 1);
        System.out.println("XX subs " + subs.getAdapter().getCount());
        subs.setSelection(1);
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        dump((ViewGroup) add.findViewById(R.id.level1Layout).getParent(), "");
    }

    static void dump(View v, String indent) {
        String s = indent + v.getClass().getSimpleName() + " tag=" + v.getTag() + " vis=" + v.getVisibility();
        if (v instanceof TextView) s += " text=" + ((TextView) v).getText();
        System.out.println("XX " + s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
