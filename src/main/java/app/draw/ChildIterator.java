/*
 * Cursor over one node's edge list that yields, for each edge, the value the Hierarchy's node map
 * holds for that edge's target. Plain next and previous can run off either end, after which
 * isValid is false and current or node would dereference null. The cyclic moves wrap to the
 * opposite end instead.
 */
package app.draw;

import a.graph.Edge;
import a.graph.Node;
import a.graph.NodeCursor;

final class ChildIterator implements NodeCursor
{
	Node node;
	Edge current;
	private final Hierarchy outer;

	ChildIterator(Hierarchy outer, Node node)
	{
		this.outer = outer;
		this.node = node;
		this.current = node.firstEdge();
	}

	public Object current()
	{
		return Hierarchy.nodeMap(this.outer).get(current.target());
	}

	public void cyclicNext()
	{
		current = current.next();
		if (current == null)
			current = node.firstEdge();
	}

	public void cyclicPrevious()
	{
		current = current.previous();
		if (current == null)
			current = node.lastEdge();
	}

	public void next()
	{
		current = current.next();
	}

	public Node node()
	{
		return (Node) Hierarchy.nodeMap(this.outer).get(current.target());
	}

	public boolean isValid()
	{
		return current != null;
	}

	public void previous()
	{
		current = current.previous();
	}

	public int size()
	{
		return node.edgeCount();
	}

	public void toFirst()
	{
		current = node.firstEdge();
	}

	public void toLast()
	{
		current = node.lastEdge();
	}
}
