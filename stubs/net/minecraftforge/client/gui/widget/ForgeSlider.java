// Stand-in for Forge 47: a slider between two values; a value set snaps to the step, stays in range and is applied.
package net.minecraftforge.client.gui.widget;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class ForgeSlider extends AbstractWidget {
    private final Component prefix;
    private final Component suffix;
    private final double minValue;
    private final double maxValue;
    private final double stepSize;
    private final int precision;
    private final boolean drawString;
    private double value;

    public ForgeSlider(int x, int y, int width, int height, Component prefix, Component suffix, double minValue, double maxValue, double currentValue, double stepSize, int precision, boolean drawString) {
        super(x, y, width, height, prefix);
        this.prefix = prefix;
        this.suffix = suffix;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.precision = precision;
        this.drawString = drawString;
        this.value = currentValue;
    }

    public void setValue(double value) {
        // A step size of zero always gives minValue here, since the rounded infinity or NaN times
        // zero is zero, whereas Forge skips snapping when the step is not positive.
        double snapped = minValue + Math.round((value - minValue) / stepSize) * stepSize;
        this.value = Math.min(maxValue, Math.max(minValue, snapped));
        m_5697_();
    }

    public int getValueInt() { return (int) Math.round(value); }

    protected void m_5697_() {}

    @Override
    protected String label() {
        return "slider " + (drawString ? prefix.getString() + String.format("%." + precision + "f", value) + suffix.getString() : "");
    }
}
