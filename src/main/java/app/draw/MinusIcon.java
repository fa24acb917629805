/*
 * Paints a 16 by 16 minus box: a white 14 by 14 square with a black outline and a horizontal line
 * eight pixels down. It restores the caller's color afterwards.
 */
package app.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/** 一个简单的“减号”图标。 */
class MinusIcon implements Icon
{
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		Color save = g.getColor();
		g.setColor(Color.white);
		g.fillRect(x + 1, y + 1, 14, 14);
		g.setColor(Color.black);
		g.drawLine(x + 4, y + 8, x + 12, y + 8);
		g.drawRect(x + 1, y + 1, 14, 14);
		g.setColor(save);
	}

	public int getIconWidth()
	{
		return 16;
	}

	public int getIconHeight()
	{
		return 16;
	}
}
