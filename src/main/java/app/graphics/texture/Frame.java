/*
 * A sub-rectangle of a texture, held both in texel units and in normalized UV coordinates, all
 * computed once in the constructor. The input coordinates are multiplied by the texture's scale,
 * and a rotated frame swaps its width and height.
 */
package app.graphics.texture;

public class Frame {

	private final float u;
	private final float v;
	private final float uWidth;
	private final float vHeight;
	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private final Texture texture;
	private boolean rotated;
	
	protected Frame(Texture texture,float x,float y,float width,float height,boolean rotated)
	{
		this.rotated = rotated;
		this.x = x*texture.getScaleX();
		this.y = y*texture.getScaleY();
		if(rotated)
		{
			this.width = height*texture.getScaleY();
			this.height = width*texture.getScaleX();
		}
		else
		{
			this.width = width*texture.getScaleX();
			this.height = height*texture.getScaleY();
		}
		// UVs divide by the texture's stored size: x 64 on a 512-wide texture gives u 0.125.
		this.u = this.x/texture.getWidth();
		this.v = this.y/texture.getHeight();
		this.uWidth = this.width/texture.getWidth();
		this.vHeight = this.height/texture.getHeight();
		this.texture = texture;
	}
	
	/**
	 * Compares against the stored scaled values with exact float equality and requires the same
	 * Texture object; the rotated flag is not compared.
	 */
	public boolean matches(Texture texture,float x,float y,float width,float height)
	{
		return this.texture == texture && this.x == x && this.y == y && this.width == width && this.height == height;
	}
	
	public Texture getTexture()
	{
		return this.texture;
	}
	
	public float getHeight() 
	{
		return height;
	}
	public float getWidth() 
	{
		return width;
	}
	public int getGlId()
	{
		return texture.getGlId();
	}
	public float getX() {
		return x;
	}
	public float getVHeight() {
		return vHeight;
	}
	public float getU() {
		return u;
	}
	public float getV() {
		return v;
	}
	public float getUWidth() {
		return uWidth;
	}
	public boolean isRotated() {
		return rotated;
	}
	public float getY() {
		return y;
	}

	
	
}
