// Stand-in backend for the app (stubs/): the real parse-server 9 (the app's Parse backend, cloud code in
// cloud/main.js, data in PostgreSQL/PostGIS) plus, in the same node process, the app's plain HTTP paths:
// GET /public/news.json, GET /here/autosuggest (stands in for the HERE autosuggest API), and the pages the
// app opens in a WebView (/public/web/send_email_reset.html, /web/ and /web/history).
// seed.json is loaded into the database at start (rows whose objectId is absent).
process.env.PARSE_SERVER_LOGS_FOLDER = process.env.PARSE_SERVER_LOGS_FOLDER || 'null'; // log to stdout only
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const places = require('./places');

const cfg = { ...require('./config.json'), cloud: path.join(__dirname, 'cloud/main.js') };
const M = { useMasterKey: true };

async function seed() {
  Parse.allowCustomObjectId = true;
  for (const [cls, rows] of Object.entries(require('./seed.json'))) {
    const have = await new Parse.Query(cls).containedIn('objectId', rows.map(r => r.objectId)).find(M);
    for (const row of rows.filter(r => !have.some(o => o.id === r.objectId))) {
      const o = new Parse.Object(cls);
      o.id = row.objectId;
      for (const [k, v] of Object.entries(row)) if (k !== 'objectId') o.set(k, Parse._decode(k, v));
      await o.save(null, M);
    }
  }
  Parse.allowCustomObjectId = false;
}

// Email password reset used by the forgot-password page: the code that would be e-mailed is kept in SmsCode.
async function resetCode(req, res) {
  const email = String(req.body.email || '').trim();
  const user = await new Parse.Query(Parse.User).equalTo('email', email).first(M);
  if (!user) return res.status(404).json({ error: 'email not found' });
  const code = String(1000 + Math.floor(Math.random() * 9000));
  const s = new Parse.Object('SmsCode', { user: email, code, action: 'emailReset', confirmed: true, used: false });
  s.setACL(new Parse.ACL());
  await s.save(null, M);
  res.json({ sent: true });
}

async function resetPassword(req, res) {
  const { email, code, password } = req.body;
  const s = await new Parse.Query('SmsCode').equalTo('user', email).equalTo('code', String(code))
    .equalTo('action', 'emailReset').equalTo('used', false).first(M);
  const user = s && await new Parse.Query(Parse.User).equalTo('email', email).first(M);
  if (!user || !password) return res.status(400).json({ error: 'invalid code' });
  user.setPassword(password);
  await user.save(null, M);
  s.set('used', true);
  await s.save(null, M);
  res.json({ username: user.get('username') });
}

(async () => {
  const server = new ParseServer(cfg);
  await server.start();
  const api = server.app; // builds the API and, with directAccess, lets in-process queries skip HTTP
  await seed();
  const app = express();
  app.use(cfg.mountPath, api);
  app.get('/public/news.json', async (req, res) => {
    const rows = await new Parse.Query('News').descending('createdAt').limit(50).find(M);
    res.json(rows.map(n => ({ title: n.get('title'), message: n.get('message'), imageUrl: n.get('imageUrl'),
      type: n.get('type'), receiveTime: n.createdAt.getTime() })));
  });
  app.get('/here/autosuggest', (req, res) => {
    if (!req.query.apiKey) return res.status(401).json({ error: 'Unauthorized', error_description: 'apiKey missing' });
    const at = String(req.query.at || '').split(',').map(Number);
    const items = places.search(req.query.q, at).slice(0, Number(req.query.limit) || 5);
    res.json({ items: items.map(p => ({ title: p.title, id: p.id, resultType: 'place', address: { label: p.label },
      position: { lat: p.lat, lng: p.lng }, distance: p.distance })) });
  });
  app.post('/public/web/reset-code', express.json(), (req, res, next) => resetCode(req, res).catch(next));
  app.post('/public/web/reset-password', express.json(), (req, res, next) => resetPassword(req, res).catch(next));
  app.use('/public/web', express.static(path.join(__dirname, 'web')));
  app.get('/web/history', (req, res) => res.sendFile(path.join(__dirname, 'web/history.html')));
  app.get('/web/', (req, res) => res.sendFile(path.join(__dirname, 'web/payment.html')));
  app.listen(cfg.port, cfg.host, () => console.log(`backend stand-in on http://${cfg.host}:${cfg.port}`));
})().catch(e => { console.error(e); process.exit(1); });
