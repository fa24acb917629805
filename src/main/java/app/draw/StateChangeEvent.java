/*
 * Event fired from a Hierarchy that carries a kind byte, a main value and extra data. Both
 * constructors store their third argument as the value; the GraphItem overload only fixes the
 * static type. getItem hands the value back only when it is a GraphItem, and returns null
 * otherwise.
 */
package app.draw;

import a.graph.GraphItem;

import java.util.EventObject;

/**
 * 简单状态变化事件对象，封装状态类型、关联元素和附加数据。
 */
public class StateChangeEvent extends EventObject
{
    /** 状态变化类型标识 */
    private byte kind;
    /** 附加数据 */
    private Object data;
    /** 状态相关的主要值 */
    private Object value;
    /**
     * Kind codes run from 0 to 8, then 10 and 11; no constant is defined for 9.
     */
    public static final byte KIND_NONE = 0;
    public static final byte KIND_ONE = 1;
    public static final byte KIND_TWO = 2;
    public static final byte KIND_THREE = 3;
    public static final byte KIND_FOUR = 4;
    public static final byte KIND_FIVE = 5;
    public static final byte KIND_SIX = 6;
    public static final byte KIND_SEVEN = 7;
    public static final byte KIND_EIGHT = 8;
    public static final byte KIND_TEN = 10;
    public static final byte KIND_ELEVEN = 11;

    public StateChangeEvent(Hierarchy source, byte kind, GraphItem item, Object data)
    {
        super(source);
        this.kind = kind;
        this.value = item;
        this.data = data;
    }

    public StateChangeEvent(Hierarchy source, byte kind, Object value, Object data)
    {
        super(source);
        this.kind = kind;
        this.value = value;
        this.data = data;
    }

    /**
     * The cast cannot fail, since both constructors take a Hierarchy as the source.
     */
    public Hierarchy getSourceOwner()
    {
        return (Hierarchy) getSource();
    }

    public byte getKind()
    {
        return this.kind;
    }

    public GraphItem getItem()
    {
        return this.value instanceof GraphItem ? (GraphItem) this.value : null;
    }

    public Object getValue()
    {
        return this.value;
    }

    public Object getData()
    {
        return this.data;
    }
}
