/*
 * Holds a profile's media summary: a voice clip with its duration, an array of photos and a list
 * of videos. The photo and video getters return empty values instead of null, so callers can read
 * length or size directly.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SummaryBean implements Serializable {
    private String voice;
    private int voiceDuration;
    private String[] photos;
    private List<VideosBean> videos;

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public List<VideosBean> getVideos() {
        // A null field gives a new empty list that is not stored, so items added to it are lost.
        return videos == null ? new ArrayList<>() : videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public String[] getPhotos() {
        // A null field gives a new zero-length array, so callers never get null.
        return photos == null ? new String[0] : photos;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    /**
     * A non-static inner class, so serializing a VideosBean also serializes its enclosing
     * SummaryBean.
     */
    public class VideosBean implements Serializable {

        private String videoId;
        private String video;
        private String screenshot;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }
    }
}
