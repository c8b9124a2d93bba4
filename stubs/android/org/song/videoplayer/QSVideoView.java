/*
 * Stand-in for QSVideoPlayer's QSVideoView (org.song.videoplayer), a video view library that no
 * registry here serves: a FrameLayout with a TextureView, playing one URL through the decoder class
 * given to setDecodeMedia (AndroidMedia, over android.media.MediaPlayer). It raises the numbers its
 * callers test: event 17 when the first frame is drawn (extras: video width, height), event 16 on an
 * error (extras: what, extra) and status 5 when the video has played to its end.
 */
package org.song.videoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import org.song.videoplayer.media.AndroidMedia;

public class QSVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_AUTO_COMPLETE = 5;
    public static final int EVENT_ERROR = 16;
    public static final int EVENT_RENDERING_START = 17;

    private PlayListener listener;
    private Class<? extends AndroidMedia> decodeMedia = AndroidMedia.class;
    private String url;
    private AndroidMedia media;
    private Surface surface;
    private boolean mute;

    public QSVideoView(Context context) {
        this(context, null);
    }

    public QSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayListener(PlayListener listener) {
        this.listener = listener;
    }

    public void setDecodeMedia(Class<? extends AndroidMedia> decodeMedia) {
        this.decodeMedia = decodeMedia;
    }

    public void setUp(String url) {
        release();
        this.url = url;
    }

    public void play() {
        if (url == null) return;
        if (media == null) {
            try {
                media = decodeMedia.getConstructor(QSVideoView.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            media.open(url, surface, mute);
        }
        media.start();
    }

    public void pause() {
        if (media != null) media.pause();
    }

    public void release() {
        if (media != null) {
            media.release();
            media = null;
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (media != null) media.setMute(mute);
    }

    public boolean isPlaying() {
        return media != null && media.isPlaying();
    }

    public int getDuration() {
        return media == null ? 0 : media.getDuration();
    }

    public int getPosition() {
        return media == null ? 0 : media.getPosition();
    }

    /** Called by the decoder. */
    public void onEvent(int what, Integer... extra) {
        if (listener != null) listener.onEvent(what, extra);
    }

    /** Called by the decoder. */
    public void onStatus(int status) {
        if (listener != null) listener.onStatus(status);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (media != null) media.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (media != null) media.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
