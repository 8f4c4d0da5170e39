// Stand-in for the Facebook SDK's LoginManager: the app only holds a field of this type.
package com.facebook.login;

/**
 * Empty in this stub; the SDK's LoginManager comes from getInstance() and runs the login flow.
 */
public class LoginManager {
}
