/*
 * Holds a collapsible shape's settings on top of ShapeConfig's frame: a collapsed flag, a page
 * size used while collapsed, inset and padding margins, and a snap flag. Whenever the static
 * LayoutSupport.rules is set, changing bounds, insets or padding passes the figure to
 * rules.applyLayout. The dirty flag makes getBounds lay the figure out again before it answers.
 * setBounds and getBounds share the dirty and notifying flags, so a layout run inside setBounds
 * cannot re-enter it. writeObject and readObject use one version byte followed by the fields in a
 * fixed order, and package-level static accessors let other classes read the frame and write the
 * insets directly.
 */
package app.draw;

import a.geom.Margins;
import a.io.UnsupportedVersionException;
import app.table.Caption;
import app.table.Config;
import app.table.ConfigHandler;
import app.table.ConstantPool;
import app.table.GraphView;
import app.table.ShapeConfig;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * 可折叠的图形配置，带内缩（inset）与内边距（padding）设置。
 */
public class Figure extends ShapeConfig implements ShapeSettings {
    /**
     * Starts true, and the no-argument constructor sets it true again; copyFrom turns it off while
     * copying and then takes the source's value.
     */
    private boolean snapEnabled = true;
    // 记录是否处于折叠状态。
    private boolean collapsed;
    // 为 true 时 getBounds 会重新应用布局。
    private boolean dirty;
    // 折叠状态下使用的宽度。
    private double pageWidth = 100.0d;
    // 折叠状态下使用的高度。
    private double pageHeight = 80.0d;
    // 内缩（inset）四边。
    private double insetTop;
    private double insetBottom;
    private double insetLeft;
    private double insetRight;
    // 内边距（padding）四边。
    private double padTop = 15d;
    private double padBottom = 15d;
    private double padLeft = 15d;
    private double padRight = 15d;
    // 防止 setBounds 在应用布局时递归。
    private boolean notifying;
    // getHandles 返回的缓存对象。
    private FigureHandles handleCache;
    /**
     * Caches for classes looked up by name, each filled the first time createHandlerMap needs it
     * and reused after that.
     */
    static Class classU;
    static Class classKY;
    static Class classJM;
    static Class classJW;
    static Class classC7;
    static Class classFK;
    static Class classIN;
    private static final long serialId = ConstantPool.connect(3111185773805440237L, 1132525262602555152L, null).advance(141485615375021L);

    public Figure() {
        setSnapEnabled(true);
    }

    /**
     * Copies the base config first; insets, padding, page size, collapsed state and snap are
     * copied as well only when the source is itself a Figure.
     */
    public Figure(Config config) {
        super(config);
        if (config instanceof Figure) {
            copyFrom((Figure) config);
        }
    }

    /**
     * Snap is switched off before anything is copied. For a Figure source it ends up with the
     * source's value, but for any other ShapeConfig it stays false. setInsetRect and
     * setPaddingRect each rerun layout when rules are set, so one copy can lay the figure out
     * twice.
     */
    protected void copyFrom(ShapeConfig other) {
        setSnapEnabled(false);
        super.copyFrom(other);
        if (other instanceof Figure) {
            Figure shapeSettings = (Figure) other;
            setInsetRect(shapeSettings.getInsetRect());
            setPaddingRect(shapeSettings.getPaddingRect());
            setPageWidth(shapeSettings.getPageWidth());
            setPageHeight(shapeSettings.getPageHeight());
            setCollapsed(shapeSettings.isCollapsed());
            setSnapEnabled(shapeSettings.isSnapEnabled());
        }
    }

    /**
     * Builds the registry map that ties three looked-up classes to one ShapeHandler and four
     * others to one DelegatingHandler wrapping a fresh ConfigHandler. Every call creates new
     * handler instances, while the Class objects are loaded once and kept in the static fields.
     */
    public static Map createHandlerMap() {
        long serial = serialId ^ 0x6063f0c7da64L;
        Map map = getHandlerRegistry().createMap();
        ConfigHandler baseHandler = new ConfigHandler();
        DelegatingHandler settingsChangeHandler = new DelegatingHandler(baseHandler);
        ShapeHandler elementShapeChangeHandler = new ShapeHandler();
        Class uKey = classU == null ? (classU = loadClass("a.k.b.u")) : classU;
        map.put(uKey, elementShapeChangeHandler);
        Class kYKey = classKY == null ? (classKY = loadClass("a.k.kY")) : classKY;
        map.put(kYKey, elementShapeChangeHandler);
        Class jmKey = classJM == null ? (classJM = loadClass("a.k.jm")) : classJM;
        map.put(jmKey, elementShapeChangeHandler);
        Class jwKey = classJW == null ? (classJW = loadClass("a.k.jw")) : classJW;
        map.put(jwKey, settingsChangeHandler);
        Class c7Key = classC7 == null ? (classC7 = loadClass("a.k.c7")) : classC7;
        map.put(c7Key, settingsChangeHandler);
        Class fKKey = classFK == null ? (classFK = loadClass("a.k.fK")) : classFK;
        map.put(fKKey, settingsChangeHandler);
        Class inKey = classIN == null ? (classIN = loadClass("a.k.in")) : classIN;
        map.put(inKey, settingsChangeHandler);
        return map;
    }

    /**
     * With rules set, the figure is marked dirty and laid out before the new rectangle is stored.
     * notifying stays true until layout ends, even if it throws, so a nested setBounds from inside
     * applyLayout returns without storing anything. The dirty flag is left set, so the next
     * getBounds lays out again against the stored rectangle.
     */
    public void setBounds(Rectangle2D r) {
        if (this.notifying) return;
        if (LayoutSupport.rules != null) {
            setDirty(true);
            try {
                this.notifying = true;
                LayoutSupport.rules.applyLayout(this);
            } finally {
                this.notifying = false;
            }
        }
        super.setBounds(r);
    }

    public boolean isSnapEnabled() {
        return this.snapEnabled;
    }

    public void setSnapEnabled(boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

    public boolean isCollapsed() {
        return this.collapsed;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public double getPageWidth() {
        return this.pageWidth;
    }

    public void setPageWidth(double width) {
        this.pageWidth = width;
    }

    public double getPageHeight() {
        return this.pageHeight;
    }

    public void setPageHeight(double height) {
        this.pageHeight = height;
    }

    public Config createCopy(Config config) {
        // 以给定配置创建副本
        return new Figure(config);
    }

    /**
     * Does nothing when the state is unchanged. Collapsing first grows the page size to at least
     * the caption size, then sets the frame to the page size at the current x and y; for example,
     * a 100 by 80 page with a 120 by 20 caption becomes 120 by 80. Expanding does not resize the
     * frame here; it records the current frame width and height as the page size. Either way the
     * figure ends up dirty and invalidated.
     */
    public void setCollapsed(boolean collapsed) {
        if (this.collapsed == collapsed) {
            return;
        }
        this.collapsed = collapsed;
        if (collapsed) {
            Caption caption = getCaption();
            if (caption != null) {
                double minimumWidth = caption.getSize().getWidth();
                double minimumHeight = caption.getSize().getHeight();
                if (this.pageWidth < minimumWidth) {
                    this.pageWidth = minimumWidth;
                }
                if (this.pageHeight < minimumHeight) {
                    this.pageHeight = minimumHeight;
                }
            }
            super.setFrame(x, y, this.pageWidth, this.pageHeight);
            if (Hierarchy.mode != 0) {
                this.pageWidth = width;
                this.pageHeight = height;
            }
        } else {
            this.pageWidth = width;
            this.pageHeight = height;
        }
        setDirty(true);
        invalidate();
    }

    public Rectangle2D.Double getBounds() {
        // Once the rules have laid the figure out, the dirty flag is cleared; setBounds marks it
        // dirty again, so the next getBounds lays out once more.
        if (isDirty()) {
            // Without rules the dirty flag is not cleared here, so it stays set until rules exist.
            if (LayoutSupport.rules != null) {
                LayoutSupport.rules.applyLayout(this);
                setDirty(false);
                invalidate();
            }
        }
        return super.getBounds();
    }

    /**
     * Margins takes top, left, bottom, right in that order, so the fields are reordered here; each
     * call returns a new Margins.
     */
    public Margins getInsetRect() {
        return new Margins(this.insetTop, this.insetLeft, this.insetBottom, this.insetRight);
    }

    public Margins getPaddingRect() {
        return new Margins(this.padTop, this.padLeft, this.padBottom, this.padRight);
    }

    /**
     * Returns a new DefaultStateListener on every call.
     */
    public static StateListener createListener() {
        return new DefaultStateListener();
    }

    /**
     * While rules are set, one FigureHandles is created lazily and reused. With no rules the cache
     * is dropped and the ShapeConfig handles are returned, so a fresh FigureHandles is built once
     * rules are set again.
     */
    public HandleSupport getHandles() {
        if (LayoutSupport.rules != null) {
            if (handleCache == null) {
                handleCache = new FigureHandles(this);
            }
            return handleCache;
        } else {
            handleCache = null;
            return super.getHandles();
        }
    }

    public void setPaddingFromInsets(Insets insets) {
        setPaddingRect(new Margins(insets));
    }

    /**
     * Stores all four sides, then reruns layout at once when rules are set; this path does not
     * touch the dirty flag.
     */
    public void setPaddingRect(Margins margins) {
        this.padBottom = margins.bottom;
        this.padTop = margins.top;
        this.padLeft = margins.left;
        this.padRight = margins.right;
        if (LayoutSupport.rules != null) {
            LayoutSupport.rules.applyLayout(this);
        }
    }

    public void setInsetFromInsets(Insets insets) {
        setInsetRect(new Margins(insets));
    }

    /**
     * Works like setPaddingRect, but for the inset sides.
     */
    public void setInsetRect(Margins margins) {
        this.insetTop = margins.top;
        this.insetBottom = margins.bottom;
        this.insetLeft = margins.left;
        this.insetRight = margins.right;
        if (LayoutSupport.rules != null) {
            LayoutSupport.rules.applyLayout(this);
        }
    }

    /**
     * Expects version byte 0 and reads the ShapeConfig part, then each field in exactly the order
     * writeObject writes them; any other version byte raises UnsupportedVersionException. Fields
     * are assigned directly, so no layout runs while reading.
     */
    public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            switch (ois.readByte()) {
                case 0: {
                    super.readObject(ois);
                    this.snapEnabled = ois.readBoolean();
                    this.pageHeight = ois.readDouble();
                    this.pageWidth = ois.readDouble();
                    this.insetBottom = ois.readDouble();
                    this.insetLeft = ois.readDouble();
                    this.insetTop = ois.readDouble();
                    this.insetRight = ois.readDouble();
                    this.padBottom = ois.readDouble();
                    this.padLeft = ois.readDouble();
                    this.padTop = ois.readDouble();
                    this.padRight = ois.readDouble();
                    this.collapsed = ois.readBoolean();
                    if (Hierarchy.mode == 0) {
                        break;
                    }
                }
                default: {
                    throw new UnsupportedVersionException();
                }
            }
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Writes version byte 0, the ShapeConfig part, snap, page height then width, insets and
     * padding each as bottom, left, top, right, and finally collapsed. Any change here needs the
     * same change in readObject.
     */
    public void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeByte(0);
        super.writeObject(oos);
        oos.writeBoolean(this.snapEnabled);
        oos.writeDouble(this.pageHeight);
        oos.writeDouble(this.pageWidth);
        oos.writeDouble(this.insetBottom);
        oos.writeDouble(this.insetLeft);
        oos.writeDouble(this.insetTop);
        oos.writeDouble(this.insetRight);
        oos.writeDouble(this.padBottom);
        oos.writeDouble(this.padLeft);
        oos.writeDouble(this.padTop);
        oos.writeDouble(this.padRight);
        oos.writeBoolean(this.collapsed);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lookups can sit
     * inside the caching expressions in createHandlerMap.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

    // 供同包其他类读写字段的静态访问器。
    static boolean snapEnabledOf(Figure figure) {
        return figure.snapEnabled;
    }

    static GraphView viewOf(Figure figure) {
        return figure.view;
    }

    /**
     * Each static setter stores the value and returns it, so a caller can assign and use it in one
     * expression.
     */
    static double setInsetRight(Figure figure, double insetRight) {
        figure.insetRight = insetRight;
        return insetRight;
    }

    /**
     * xOf, leftOf, originXOf and frameXOf all read the same x field; the readers for y, width,
     * height and view are duplicated the same way.
     */
    static double xOf(Figure figure) {
        return figure.x;
    }

    static double widthOf(Figure figure) {
        return figure.width;
    }

    static double leftOf(Figure figure) {
        return figure.x;
    }

    static double frameWidthOf(Figure figure) {
        return figure.width;
    }

    static double setInsetTop(Figure figure, double insetTop) {
        figure.insetTop = insetTop;
        return insetTop;
    }

    static double yOf(Figure figure) {
        return figure.y;
    }

    static double topOf(Figure figure) {
        return figure.y;
    }

    static double setInsetBottom(Figure figure, double insetBottom) {
        figure.insetBottom = insetBottom;
        return insetBottom;
    }

    static double originYOf(Figure figure) {
        return figure.y;
    }

    static double heightOf(Figure figure) {
        return figure.height;
    }

    static double frameYOf(Figure figure) {
        return figure.y;
    }

    static double frameHeightOf(Figure figure) {
        return figure.height;
    }

    static double setInsetLeft(Figure figure, double insetLeft) {
        figure.insetLeft = insetLeft;
        return insetLeft;
    }

    static double originXOf(Figure figure) {
        return figure.x;
    }

    static double frameXOf(Figure figure) {
        return figure.x;
    }

    static boolean storeSnapEnabled(Figure figure, boolean snapEnabled) {
        figure.snapEnabled = snapEnabled;
        return snapEnabled;
    }

    static GraphView ownerViewOf(Figure figure) {
        return figure.view;
    }

    static GraphView currentViewOf(Figure figure) {
        return figure.view;
    }
}
