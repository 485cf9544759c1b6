package com.netease.nimlib.sdk.uinfo;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): the client's source of names, which ImServer's own profiles replace here. */
public interface UserInfoProvider {
}
