package app.table;

/** A named edge view configuration: one component per role. */
class ViewConfiguration {
    final String name;
    O oComponent;
    bR bRComponent;
    bi biComponent;
    bd bdComponent;
    a5 a5Component;
    fb pathCalculator;
    dZ dZComponent;
    i2 i2Component;
    fX fXComponent;
    gn gnComponent;
    je bendHandler;
    c cComponent;
    km kmComponent;
    hq configurator;
    dX dXComponent;
    fN fNComponent;

    ViewConfiguration(String name) {
        this.name = name;
    }
}
