package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import a.graph.Graph;

/**
 * Removes the provider of a {@link NodeFilterMode} from the previous graph and registers it with the
 * current graph of the mode's view if that graph has none yet.
 */
class ActiveItemListener implements PropertyChangeListener {
  private final NodeFilterMode mode;

  ActiveItemListener(NodeFilterMode mode) {
    this.mode = mode;
  }

  public void propertyChange(PropertyChangeEvent event) {
    Graph oldValue = (Graph)event.getOldValue();
    // The provider is removed from the old graph only if it still holds this mode's provider; a
    // provider registered by anyone else stays. On the first graph change the old value may be
    // null.
    if (oldValue != null && oldValue.getDataProvider(NodeFilterMode.PROVIDER_KEY) == NodeFilterMode.getProvider(mode)) {
      oldValue.removeDataProvider(NodeFilterMode.PROVIDER_KEY);
    }
    // The provider is registered only when the new graph has none, so an existing provider is
    // never overwritten.
    if (NodeFilterMode.lookupProvider(mode.view.getGraph()) == null) {
      mode.view.getGraph().addDataProvider(NodeFilterMode.PROVIDER_KEY, NodeFilterMode.getProvider(mode));
    }
  }
}
