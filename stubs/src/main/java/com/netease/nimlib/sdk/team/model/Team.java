package com.netease.nimlib.sdk.team.model;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): a group chat. */
public interface Team {
    boolean isMyTeam();
}
