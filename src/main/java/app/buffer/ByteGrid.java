package app.buffer;

import java.util.Arrays;

/**
 * Grid of byte cells.
 */
public final class ByteGrid {
    /**
     * Internal matrix representation, rows first so cells[y][x].
     */
    private final byte[][] cells;

    /**
     * Width of our matrix.
     */
    private final int width;

    /**
     * Height of our matrix.
     */
    private final int height;

    /**
     * Construct our grid.
     *
     * @param width  Width of matrix.
     * @param height Height of matrix.
     */
    public ByteGrid(int width, int height) {
        // A negative width or height throws NegativeArraySizeException here; every cell starts at
        // 0.
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    /**
     * Fill the grid with the given byte.
     *
     * @param fill Fill byte provided.
     */
    public void fill(byte fill) {
        for (byte[] row : cells) {
            Arrays.fill(row, fill);
        }
    }

    /**
     * Get data at position.
     *
     * @param x X position of the matrix.
     * @param y Y position of the matrix.
     * @return The byte at the position.
     */
    public byte get(int x, int y) {
        // Indexing is row first; x outside 0..width-1 or y outside 0..height-1 throws
        // ArrayIndexOutOfBoundsException.
        return cells[y][x];
    }

    /**
     * Get internal grid.
     *
     * @return Internal grid cells.
     */
    public byte[][] getCells() {
        // Returns the live array, so writes through it change this grid.
        return this.cells;
    }

    /**
     * Get the height of this grid.
     *
     * @return Grid height.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Get the width of this grid.
     *
     * @return Grid width.
     */
    public int getWidth() {
        return width;
    }

    /**
     * This will physically set the value.
     *
     * @param x     X position of the matrix.
     * @param y     Y position of the matrix.
     * @param value The value to set.
     */
    public void set(int x, int y, int value) {
        // The cast keeps only the low 8 bits, so 300 is stored as 44 and 255 as -1.
        this.cells[y][x] = (byte) value;
    }

    /**
     * This will set the value to 1 or 0.
     *
     * @param x     X position of the matrix.
     * @param y     Y position of the matrix.
     * @param value The boolean of the value to set.
     */
    public void setFlag(int x, int y, boolean value) {
        this.cells[y][x] = (byte) (value ? 1 : 0);
    }

    /**
     * Get a string representation of the internal matrix.
     *
     * @return String of bytes matrix.
     */
    @Override
    public String toString() {
        // Starting capacity assumes two characters per cell; a 3 wide, 4 high grid starts at 26
        // while the output needs 28, so the builder grows.
        StringBuilder display = new StringBuilder((width * 2 * height) + 2);
        for (int x = 0; x < height; x++) {
            byte[] row = cells[x];
            for (int y = 0; y < width; y++) {
                byte data = row[y];
                // Only 0 and 1 print a digit; any other byte prints two spaces, keeping columns
                // aligned.
                switch (data) {
                    case 0:
                        display.append(" 0");
                        break;
                    case 1:
                        display.append(" 1");
                        break;
                    default:
                        display.append("  ");
                        break;
                }
            }
            display.append('\n');
        }
        return display.toString();
    }
}
