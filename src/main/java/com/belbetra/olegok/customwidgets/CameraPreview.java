package com.belbetra.olegok.customwidgets;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";

    /**
     * While true, surfaceChanged leaves the running preview alone: no stop, no restart and no
     * callback.
     */
    private boolean isRecording = false;

    // SurfaceHolder
    private SurfaceHolder mHolder;

    // Our Camera.
    private Camera mCamera;

    // Parent Context.
    private Context mContext;

    private CameraPreviewCallback mCallback;

    // Constructor that obtains context and camera
    public CameraPreview(Context context, Camera camera, CameraPreviewCallback callback) {
        // The camera must be non-null: surfaceCreated and surfaceChanged call it without any
        // check.
        super(context);
        this.mCamera = camera;
        this.mContext = context;
        this.mCallback = callback;
        this.mHolder = getHolder();
        this.mHolder.addCallback(this);
        this.mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setZOrderMediaOverlay(true);
        // setZOrderOnTop puts this surface above its window, so views in the same window can be
        // covered by it.
        setZOrderOnTop(true);
    }

    /**
     * Set isRecording value
     *
     * @param value New value to set
     */
    public void setIsRecording(boolean value) {
        isRecording = value;
        Log.d(TAG, "setIsRecording: " + (value ? "true" : "false"));
    }

    /**
     * This is called immediately after the surface is first created.
     * Implementations of this should start up whatever rendering code
     * they desire.  Note that only one thread can ever draw into
     * a {@link Surface}, so you should not draw into the Surface here
     * if your normal rendering will be in another thread.
     *
     * @param holder The SurfaceHolder whose surface is being created.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        Log.d(TAG, "SurfaceCreated");

        // The Surface has been created, tell the camera where to draw.
        try {
            // The camera has to be bound to the holder before startPreview. If binding throws, the
            // trace is printed and the preview is not started.
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is called immediately before a surface is being destroyed. After
     * returning from this call, you should no longer try to access this
     * surface.  If you have a rendering thread that directly accesses
     * the surface, you must ensure that thread is no longer touching the
     * Surface before returning from this function.
     *
     * @param holder The SurfaceHolder whose surface is being destroyed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only logs; the camera is not stopped or released by this view.
        Log.d(TAG, "surfaceDestroyed");
    }

    /**
     * This is called immediately after any structural changes (format or
     * size) have been made to the surface.  You should at this point update
     * the imagery in the surface.  This method is always called at least
     * once, after {#link surfaceCreated}.
     *
     * @param holder The SurfaceHolder whose surface has changed.
     * @param format The new PixelFormat of the surface.
     * @param w The new width of the surface.
     * @param h The new height of the surface.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Log.d(TAG, "surfaceChanged");

        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.
        if (holder.getSurface() == null)
            return;

        // If not recording
        if (!isRecording) {
            // Stop preview before making changes
            try {
                // stopPreview can throw when no preview is running; the error is ignored so the
                // restart below still runs.
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }

            try {
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
            } catch (Exception ignored) {
            }

            // Runs whenever not recording, even if the restart above failed, because those errors
            // are swallowed. A null callback is allowed.
            if (mCallback != null)
                mCallback.OnSurfaceChanged();
        }
    }

    public interface CameraPreviewCallback {
        void OnSurfaceChanged();
    }
}
