/*
 * Callback interface that receives each StateChangeEvent through onStateChanged.
 */
package app.draw;

import java.util.EventListener;

/**
 * StateChangeEvent 的监听器。
 */
public interface StateListener extends EventListener
{
    void onStateChanged(StateChangeEvent evt);
}
