// Stand-in place search over places.json, used by the HERE autosuggest stand-in (index.js) and by the
// geocodeSimpleSearch cloud function: every word of the text must occur in a place's title or label.
const list = require('./places.json');
const norm = s => String(s || '').normalize('NFD').replace(/[\u0300-\u036f]/g, '').toLowerCase();
const rad = d => d * Math.PI / 180;

function meters(lat1, lng1, lat2, lng2) {
  const a = Math.sin(rad(lat2 - lat1) / 2) ** 2 + Math.cos(rad(lat1)) * Math.cos(rad(lat2)) * Math.sin(rad(lng2 - lng1) / 2) ** 2;
  return 12742000 * Math.asin(Math.sqrt(a));
}

exports.meters = meters;
exports.search = (text, at) => {
  const words = norm(text).split(/[^a-z0-9]+/).filter(Boolean);
  if (!words.length) return [];
  const hits = list.filter(p => words.every(w => norm(`${p.title} ${p.label}`).includes(w)));
  if (!at || at.some(isNaN)) return hits;
  return hits.map(p => ({ ...p, distance: Math.round(meters(at[0], at[1], p.lat, p.lng)) }))
    .sort((a, b) => a.distance - b.distance);
};
