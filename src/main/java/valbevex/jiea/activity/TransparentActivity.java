package valbevex.jiea.activity;

import android.os.Bundle;

/**
 * Finishes inside onCreate, so it closes as soon as base setup has run.
 */
public class TransparentActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
