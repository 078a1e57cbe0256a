// Stand-in for simple-fb's Permission (Facebook sign-in; not served).
package com.sromku.simple.fb;

public enum Permission { USER_ABOUT_ME, EMAIL, PUBLIC_PROFILE }
