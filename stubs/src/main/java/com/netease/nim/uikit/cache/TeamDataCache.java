package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.team.model.Team;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): group chats. The app creates none, so none is known. */
public class TeamDataCache {
    private static final TeamDataCache instance = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return instance;
    }

    /**
     * This always returns null, unlike the kit's cache, which returns a team it has loaded.
     */
    public Team getTeamById(String id) {
        return null;
    }
}
