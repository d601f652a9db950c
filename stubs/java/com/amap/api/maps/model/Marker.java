// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.maps.model;

/** A marker held by an AMap; made by AMap.addMarker. */
public final class Marker {
    /** Told when a marker is removed, so the map can drop it. */
    public interface Owner {
        void removeMarker(Marker marker);
    }

    private final Owner owner;
    private final String id;
    private final BitmapDescriptor icon;
    private final String title;
    private LatLng position;
    private boolean visible = true;

    public Marker(Owner owner, String id, MarkerOptions options) {
        this.owner = owner;
        this.id = id;
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.position = options.getPosition();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        owner.removeMarker(this);
    }
}
