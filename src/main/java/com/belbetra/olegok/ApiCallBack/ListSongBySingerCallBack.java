package com.belbetra.olegok.ApiCallBack;

/**
 * Reply of singing/list_song_by_singer.php: the same shape as a theme's song list, meta and data.songs.
 */
public class ListSongBySingerCallBack extends BannerThemeSongListCallBack {
}
