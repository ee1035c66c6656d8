/*
 * Declares social operations on top of IExtensionBase: login, logout, score posting, leaderboard,
 * friend and picture loading, plus JSON-string info and events.
 */
package com.MilaZo.AlmoraDarkosen;

public interface ISocial extends IExtensionBase {
    void LoadPic(String uid);
    void PostScore(String leaderboardId, int score);
    void Login();
    void Logout();
    void Init();
    void GetInfo(String json);
    void Event(String json);
    void LoadFriends();
    void LoadLeaderboard(String leaderboardId, int scope, int timeSpan, int dataStart);
    void Show(int type, String data, int param);
}
