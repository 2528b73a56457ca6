/*
 * Binds the login button and, on a click, asks the Facebook LoginManager for the public_profile
 * read permission.
 */
package pl.elvatix.ui.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.Collections;

import pl.elvatix.R;

/**
 * Logs the user in with Facebook, then goes on to the profile.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.login_button)
    Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Right after the login call it checks for a current access token. When one exists, it
        // opens ProfileActivity and calls finish, so Back does not return to the login screen.
        loginButton.setOnClickListener(view -> {
            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
            if (AccessToken.getCurrentAccessToken() != null) {
                startActivity(new Intent(this, ProfileActivity.class));
                finish();
            }
        });
    }
}
