package com.elrirel.core;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.elrirel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates through its view binding class with the app theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesWithTheAppTheme() throws Exception {
        // an activity's inflater, as the screens inflate them (it also builds <fragment> tags)
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContextThemeWrapper themed = new ContextThemeWrapper(host, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        String[] names = new File("target/classes/com/elrirel/databinding").list((dir, name) -> name.endsWith("Binding.class"));
        assertTrue("binding classes compiled", names != null && names.length > 300);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            String type = "com.elrirel.databinding." + name.substring(0, name.length() - ".class".length());
            try {
                Class<?> binding = Class.forName(type);
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, new FrameLayout(themed), false);
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout's binding inflates into the parent it is given
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(themed));
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type + ": " + cause);
            }
        }
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
