// Stand-in for Facebook Login's button (see com.facebook.login.LoginManager): a plain Button whose click
// is a login attempt through LoginManager, so its registered callback gets onError.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginButton extends Button {
    private CallbackManager callbackManager = CallbackManager.Factory.create();
    private List<String> permissions = Collections.emptyList();
    private Fragment fragment;

    public LoginButton(Context context) { this(context, null); }

    public LoginButton(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.buttonStyle); }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In this stub a caller's setOnClickListener replaces this login listener, whereas the
        // Facebook SDK's button keeps its own login click and also calls the caller's; the button
        // here never offers to log out.
        super.setOnClickListener(v ->
                LoginManager.getInstance().logInWithReadPermissions(fragment, callbackManager, permissions));
    }

    public void setPermissions(String... permissions) { this.permissions = Arrays.asList(permissions); }

    @Nullable public Fragment getFragment() { return fragment; }

    public void setFragment(@Nullable Fragment fragment) { this.fragment = fragment; }

    public CallbackManager getCallbackManager() { return callbackManager; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }
}
